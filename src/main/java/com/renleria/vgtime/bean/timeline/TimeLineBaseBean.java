/*
 * Serializable record for one timeline entry: post id and type codes, author, publish time,
 * counts, like and favourite flags, text and images, title and rich content, game links, action,
 * review score, share URL, video fields, an advertisement and a topic. It can nest further
 * instances of its own type through comment and originalPost, and GameBaseBean values through game
 * and relatedGame, so one object may carry a whole reply chain with its games. Apart from
 * toString, every method is a plain getter or setter with no checks. No field has an initializer,
 * so object fields read null and numbers zero until set.
 */
package com.renleria.vgtime.bean.timeline;

import com.renleria.vgtime.bean.init.AdvertisingBean;
import com.renleria.vgtime.bean.games.GameBaseBean;
import com.renleria.vgtime.bean.topic.TopicBean;
import com.renleria.vgtime.bean.users.UserBaseBean;

import java.io.Serializable;
import java.util.List;

public class TimeLineBaseBean implements Serializable {

    /**
     * Two int type codes. Nothing here restricts or reads their values, so any int passes through
     * the accessors unchanged.
     */
    private int detailType;
    private int timeLineType;
    private int postId;
    private UserBaseBean user;   // 用户信息
    private String publishDate;  // 发布时间
    private int commentNum;          // 评论数
    private int shareNum;            // 分享数
    /**
     * Counts and flags are independent: setIsLiked does not change likeNum, so callers that update
     * one must update the other themselves.
     */
    private int likeNum;             // 喜欢数
    private boolean isFavorited;        // 是否收藏
    private boolean isLiked;            // 是否喜欢
    private String text;             // 文本内容
    /**
     * The list fields (images and relatedGame) have no initializer and read null until set, unlike
     * VoteBean's itemList. Their setters keep the caller's list object.
     */
    private List<TimeLineImageBean> images;  // 图片地址
    private String title;            // 标题
    private String content;          // 图文内容
    private TimeLineImageBean thumbnail;     // 封面图片
    private boolean isShort;           // 是否短评
    /**
     * Holds GameBaseBean values, whose review field is again a TimeLineBaseBean.
     */
    private List<GameBaseBean> relatedGame;        // 相关游戏
    private String category;         // 帖子分类
    /**
     * comment and originalPost hold further TimeLineBaseBean instances, so entries can nest to any
     * depth, each level a full entry with its own user, counts and nested fields. toString prints
     * both through their own toString, so printing descends the whole chain, and a chain that
     * refers back to an earlier entry would recurse without end.
     */
    private TimeLineBaseBean comment;        // 回复中的回复
    private TimeLineBaseBean originalPost;   // 回复中属，原创信息
    private GameBaseBean game;
    private TimeLineActionBean action;
    /**
     * A float with no range check, separate from GameBaseBean's own score.
     */
    private float reviewScore;
    private String shareUrl;
    private String remark; //视频说明
    private boolean isVideo; //是否视频

    /**
     * Duration is kept as a string, so no parsing or unit is applied here.
     */
    private String duration; //视频时长
    private AdvertisingBean advertising; //广告
    private TopicBean topicBean;//话题实体类

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public int getTimeLineType() {
        return timeLineType;
    }

    public void setTimeLineType(int timeLineType) {
        this.timeLineType = timeLineType;
    }

    public boolean isShort() {
        return isShort;
    }

    public void setIsShort(boolean isShort) {
        this.isShort = isShort;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public UserBaseBean getUser() {
        return user;
    }

    public void setUser(UserBaseBean user) {
        this.user = user;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean liked) {
        isLiked = liked;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<TimeLineImageBean> getImages() {
        return images;
    }

    /**
     * Stores the list reference itself; later changes to that list show through getImages and
     * toString.
     */
    public void setImages(List<TimeLineImageBean> images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TimeLineImageBean getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(TimeLineImageBean thumbnail) {
        this.thumbnail = thumbnail;
    }

    public List<GameBaseBean> getRelatedGame() {
        return relatedGame;
    }

    public void setRelatedGame(List<GameBaseBean> relatedGame) {
        this.relatedGame = relatedGame;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public TimeLineBaseBean getComment() {
        return comment;
    }

    public void setComment(TimeLineBaseBean comment) {
        this.comment = comment;
    }

    public TimeLineBaseBean getOriginalPost() {
        return originalPost;
    }

    public void setOriginalPost(TimeLineBaseBean originalPost) {
        this.originalPost = originalPost;
    }

    public GameBaseBean getGame() {
        return game;
    }

    public void setGame(GameBaseBean game) {
        this.game = game;
    }

    public TimeLineActionBean getAction() {
        return action;
    }

    public void setAction(TimeLineActionBean action) {
        this.action = action;
    }

    public float getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(float reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public AdvertisingBean getAdvertising() {
        return advertising;
    }

    public void setAdvertising(AdvertisingBean advertising) {
        this.advertising = advertising;
    }

    public TopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(TopicBean topicBean) {
        this.topicBean = topicBean;
    }

    /**
     * Output stops at reviewScore: shareUrl, remark, isVideo, duration, advertising and topicBean
     * are not included. The two flag labels read getIsFavorited and getIsLiked rather than the
     * field names.
     */
    @Override
    public String toString() {
        // Builds the text by concatenation. String fields are wrapped in single quotes and a null
        // one prints as 'null'; for example, a null publishDate gives publishDate='null'. Object
        // and list fields use their own toString.
        return "TimeLineBaseBean{" +
                "detailType=" + detailType +
                ", timeLineType=" + timeLineType +
                ", postId=" + postId +
                ", user=" + user +
                ", publishDate='" + publishDate + '\'' +
                ", commentNum=" + commentNum +
                ", shareNum=" + shareNum +
                ", likeNum=" + likeNum +
                ", getIsFavorited=" + isFavorited +
                ", getIsLiked=" + isLiked +
                ", text='" + text + '\'' +
                ", images=" + images +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", thumbnail=" + thumbnail +
                ", isShort=" + isShort +
                ", relatedGame=" + relatedGame +
                ", category='" + category + '\'' +
                ", comment=" + comment +
                ", originalPost=" + originalPost +
                ", game=" + game +
                ", action=" + action +
                ", reviewScore=" + reviewScore +
                '}';
    }
}
