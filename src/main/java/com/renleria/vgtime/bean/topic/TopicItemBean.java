/*
 * Holds one topic entry as plain properties: each getter returns what its setter last stored,
 * unchecked, and unset fields read 0, null or false.
 */
package com.renleria.vgtime.bean.topic;

/**
 * An article or video of a topic. topicId and typeTagId open its detail page; createTime is the
 * publish time in milliseconds.
 */
public class TopicItemBean {
    private int topicId;
    private int typeTagId;
    private String title;
    private String name;
    private String author;
    private String cover;
    private String tagName;
    /**
     * A long because millisecond times soon overflow an int, whose largest value, 2,147,483,647
     * ms, is under 25 days.
     */
    private long createTime;
    private int replyNum;
    /**
     * Its accessors are getIsVideo and setIsVideo, so the bean property is named isVideo, not the
     * video an isVideo() getter would give.
     */
    private boolean isVideo;
    /**
     * Text as stored; nothing here turns it into seconds.
     */
    private String duration;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getTypeTagId() {
        return typeTagId;
    }

    public void setTypeTagId(int typeTagId) {
        this.typeTagId = typeTagId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    /**
     * Writes the field directly; the parameter name video differs from the field, so no this
     * qualifier is needed.
     */
    public void setIsVideo(boolean video) {
        isVideo = video;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
