/*
 * Holds one post and everything its detail page shows about it: author, text or HTML body, counts,
 * flags, embedded albums, votes and programs, review data, related games, and an ad. The type
 * refers to itself, so a source post, related news and hot comments each come back as a
 * PostDetailBean. The fields are private, and each has one plain getter and setter, so outside
 * code reads and writes them only through those accessors. Neither the accessors nor the class
 * check, copy or derive anything.
 */
package com.renleria.vgtime.bean.article;

import com.renleria.vgtime.bean.channel.ItemAdvertiseItemBean;
import com.renleria.vgtime.bean.timeline.TimeLineImageBean;
import com.renleria.vgtime.bean.users.UserBaseBean;

import java.io.Serializable;

/**
 * A post as the v2 api's post detail answers it (data.postDetail of the post detail request,
 * camelCase keys), read by activitys.ArticleDetailActivity. The same shape describes the post's
 * source post (parentSource), its related news (news) and its hot comments (comments), each with
 * the fields the page shows of it. Lists are arrays and stay null when the answer has none.
 */
public class PostDetailBean implements Serializable {
    /**
     * A primitive int, so it reads 0 when the answer has no postId; it cannot be told apart from a
     * real id of 0.
     */
    private int postId;
    private int detailType; // 内容类型
    private UserBaseBean user; // 作者
    /**
     * A long, so epoch-style numbers that do not fit in an int are held without overflow; it is 0
     * when absent.
     */
    private long publishDate; // 发布时间
    private String title;
    private String text; // 短文内容
    private String content; // 长文内容（html）
    private String remark; // 评论内容
    private String category; // 分类
    private String cover; // 封面图片地址
    /**
     * Null unless the answer has a thumbnail object; nothing here falls back to cover when it is
     * missing.
     */
    private TimeLineImageBean thumbnail; // 分享用缩略图
    private TimeLineImageBean[] images; // 短文图片
    private String author;
    private String editor;
    private String shareUrl;
    /**
     * Like the other boolean flags below, a primitive that reads false when absent, so "not short"
     * and "not sent" look the same.
     */
    private boolean isShort; // 是否短文
    private boolean isQuestion; // 是否提问
    private boolean isSolve; // 提问是否已解决
    private boolean isLiked;
    private boolean isFavorited;
    /**
     * These counts are primitive and read 0 when absent; the bean never changes them itself, so
     * they stay as received until a setter is called.
     */
    private int commentNum;
    private int likeNum;
    /**
     * Not checked against anchor: an anchor's page can name a page past this count, and nothing
     * here stops it.
     */
    private int contentPage; // 长文页数
    /**
     * Each entry points to a page and a number within that page, so a jump to an anchor needs both
     * values.
     */
    private ArticleAnchorBean[] anchor; // 长文目录
    private PostAlbumBean[] ablumList; // 文中相册
    private PostVoteBean[] voteList; // 文中投票
    private PostProgramBean[] programList; // 文中节目
    /**
     * A primitive float, so a missing score reads 0.0 and looks the same as "not a review".
     */
    private float reviewScore; // 评测分数，0 为不是评测
    /**
     * Held as raw text and never parsed here; null means the answer had no list, while an empty
     * array arrives as its own text.
     */
    private String advantageList; // 评测优点，json 数组文本
    private String disadvantageList; // 评测缺点，json 数组文本
    private PostGameBean[] games; // 相关游戏
    /**
     * Elements of this array and of comments are PostDetailBean too, but they carry only the
     * fields sent for them; their other fields stay null, 0 or false.
     */
    private PostDetailBean[] news; // 相关新闻
    private PostDetailBean[] comments; // 热门评论
    /**
     * Null when the post has no source post. A source post is also a PostDetailBean, so its own
     * nested fields need their own null checks.
     */
    private PostDetailBean parentSource; // 原帖
    /**
     * Null when the post carries no ad.
     */
    private ItemAdvertiseItemBean ad; // 文中广告

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public UserBaseBean getUser() {
        return user;
    }

    public void setUser(UserBaseBean user) {
        this.user = user;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public TimeLineImageBean getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(TimeLineImageBean thumbnail) {
        this.thumbnail = thumbnail;
    }

    public TimeLineImageBean[] getImages() {
        return images;
    }

    public void setImages(TimeLineImageBean[] images) {
        this.images = images;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Named getIsShort instead of isShort, so the JavaBean property is "isShort", the same as the
     * field; the other boolean getters below follow the same pattern.
     */
    public boolean getIsShort() {
        return isShort;
    }

    public void setIsShort(boolean isShort) {
        this.isShort = isShort;
    }

    public boolean getIsQuestion() {
        return isQuestion;
    }

    public void setIsQuestion(boolean isQuestion) {
        this.isQuestion = isQuestion;
    }

    public boolean getIsSolve() {
        return isSolve;
    }

    public void setIsSolve(boolean isSolve) {
        this.isSolve = isSolve;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getContentPage() {
        return contentPage;
    }

    public void setContentPage(int contentPage) {
        this.contentPage = contentPage;
    }

    /**
     * Returns the array held by the bean, not a copy, so changing its elements changes the bean;
     * the other array getters work the same way.
     */
    public ArticleAnchorBean[] getAnchor() {
        return anchor;
    }

    public void setAnchor(ArticleAnchorBean[] anchor) {
        this.anchor = anchor;
    }

    public PostAlbumBean[] getAblumList() {
        return ablumList;
    }

    public void setAblumList(PostAlbumBean[] ablumList) {
        this.ablumList = ablumList;
    }

    public PostVoteBean[] getVoteList() {
        return voteList;
    }

    public void setVoteList(PostVoteBean[] voteList) {
        this.voteList = voteList;
    }

    public PostProgramBean[] getProgramList() {
        return programList;
    }

    public void setProgramList(PostProgramBean[] programList) {
        this.programList = programList;
    }

    public float getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(float reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getAdvantageList() {
        return advantageList;
    }

    public void setAdvantageList(String advantageList) {
        this.advantageList = advantageList;
    }

    public String getDisadvantageList() {
        return disadvantageList;
    }

    public void setDisadvantageList(String disadvantageList) {
        this.disadvantageList = disadvantageList;
    }

    public PostGameBean[] getGames() {
        return games;
    }

    public void setGames(PostGameBean[] games) {
        this.games = games;
    }

    public PostDetailBean[] getNews() {
        return news;
    }

    public void setNews(PostDetailBean[] news) {
        this.news = news;
    }

    public PostDetailBean[] getComments() {
        return comments;
    }

    public void setComments(PostDetailBean[] comments) {
        this.comments = comments;
    }

    public PostDetailBean getParentSource() {
        return parentSource;
    }

    public void setParentSource(PostDetailBean parentSource) {
        this.parentSource = parentSource;
    }

    public ItemAdvertiseItemBean getAd() {
        return ad;
    }

    public void setAd(ItemAdvertiseItemBean ad) {
        this.ad = ad;
    }
}
