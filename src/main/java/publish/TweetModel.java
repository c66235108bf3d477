package publish;

import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.bean.post.PostSelectedBean;

import java.io.Serializable;
import java.util.UUID;

/**
 * What the user writes before it is sent: a comment (publish type 1), a short post (2) or a long
 * post (3). The editors fill it, TweetPublishService uploads its pictures and sends it through
 * HttpApi, and TweetDraftStore keeps it as a draft under its draft key. It travels through
 * Intents and Bundles, so it is Serializable.
 * <p>
 * A comment names its target by postId and type (the target's type) and whether it comments the
 * article itself or replies to a comment. The images are local paths until they are uploaded,
 * then the uploaded URLs in the same places. A long post keeps its plain text in content and its
 * body as HTML in html.
 */
public class TweetModel implements Serializable {
    private String draftKey = UUID.randomUUID().toString();
    private String userId;
    private int publishType;
    private String postId;
    private String type;
    private boolean commentArticle = true;
    private String content;
    private String[] images;
    private String title;
    private String html;
    private String coverUrl;
    private String coverPath;
    private BlockItemBean block;
    private PostSelectedBean[] tags;
    private PostSelectedBean game;
    private boolean question;
    /** Seconds since the epoch. */
    private long publishTime;

    // Filled when a model stored by an earlier version (TweetModelV1/V2) is converted.
    private int id;
    private String username;
    private String avatar;
    private long createTime;
    private String imageUrl;
    private int replyCount;
    private String source;
    private String location;
    private int likeCount;
    private int shareCount;
    private int commentCount;
    private String url;
    private String tag;
    private String extra;
    private String thumb;
    private String summary;
    private String description;

    public TweetModel() {
    }

    public TweetModel(String userId, int publishType) {
        this.userId = userId;
        this.publishType = publishType;
    }

    /**
     * A copy of model, draft key included, so the copy stands for the same draft.
     */
    protected TweetModel(TweetModel model) {
        draftKey = model.draftKey;
        userId = model.userId;
        publishType = model.publishType;
        postId = model.postId;
        type = model.type;
        commentArticle = model.commentArticle;
        content = model.content;
        images = model.images;
        title = model.title;
        html = model.html;
        coverUrl = model.coverUrl;
        coverPath = model.coverPath;
        block = model.block;
        tags = model.tags;
        game = model.game;
        question = model.question;
        publishTime = model.publishTime;
        id = model.id;
        username = model.username;
        avatar = model.avatar;
        createTime = model.createTime;
        imageUrl = model.imageUrl;
        replyCount = model.replyCount;
        source = model.source;
        location = model.location;
        likeCount = model.likeCount;
        shareCount = model.shareCount;
        commentCount = model.commentCount;
        url = model.url;
        tag = model.tag;
        extra = model.extra;
        thumb = model.thumb;
        summary = model.summary;
        description = model.description;
    }

    /**
     * The key the draft of this model is stored under; it stays the same while the model is
     * edited, published or stored again.
     */
    public String getDraftKey() {
        return draftKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCommentArticle(boolean commentArticle) {
        this.commentArticle = commentArticle;
    }

    /**
     * True when the comment answers another comment rather than the article itself.
     */
    public boolean isReply() {
        return !commentArticle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public BlockItemBean getBlock() {
        return block;
    }

    public void setBlock(BlockItemBean block) {
        this.block = block;
    }

    public PostSelectedBean[] getTags() {
        return tags;
    }

    public void setTags(PostSelectedBean[] tags) {
        this.tags = tags;
    }

    /**
     * The one game a post is about, or null.
     */
    public PostSelectedBean getGame() {
        return game;
    }

    public void setGame(PostSelectedBean game) {
        this.game = game;
    }

    /**
     * The chosen game as the list the server's game_ids takes: null when none is chosen.
     */
    public PostSelectedBean[] getGameIds() {
        return game == null ? null : new PostSelectedBean[]{game};
    }

    public boolean isQuestion() {
        return question;
    }

    public void setQuestion(boolean question) {
        this.question = question;
    }

    /**
     * When the draft was last saved, in seconds since the epoch; 0 when never.
     */
    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "TweetModel{draftKey=" + draftKey + ", userId=" + userId + ", publishType=" + publishType
                + ", postId=" + postId + ", type=" + type + ", content=" + content + '}';
    }
}
