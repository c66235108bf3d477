/*
 * Holds one stored tweet as plain public fields, each also read back through a getter of the same
 * name, and TweetModelV2 subclasses it without adding fields, so both share this layout. Because
 * it is Serializable, renaming a field or changing its type can stop copies stored earlier from
 * reading back.
 */
package tweet;

import java.io.Serializable;

/**
 * The first version of the stored tweet (mood) model. Utils.tweetModelV1ToV3 turns one into the
 * current publish.TweetModel; it has no extra and no description.
 */
public class TweetModelV1 implements Serializable {
    /**
     * id is an int, so getId returns 0 when nothing set it.
     */
    public int id;
    public String userId;
    public String username;
    public String avatar;
    public long createTime;
    public String content;
    public String type;
    public String imageUrl;
    /**
     * The counts are plain ints with no checks here, so an unset count reads as 0 and an unset
     * string field reads as null.
     */
    public int replyCount;
    public String source;
    public String location;
    public int likeCount;
    public int shareCount;
    public int commentCount;
    public String url;
    public String title;
    public String tag;
    public String thumb;
    public String summary;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getSource() {
        return source;
    }

    public String getLocation() {
        return location;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSummary() {
        return summary;
    }
}
