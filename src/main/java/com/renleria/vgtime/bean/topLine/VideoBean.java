/*
 * A mutable record with one getter and setter pair per field and no other logic. It implements
 * java.io.Serializable, so an instance can be put into an Intent extra or Bundle as a whole
 * object, as long as every field type stays serializable. Counters are plain ints that start at 0.
 * Flags and lists are held as raw Strings, so any parsing of them happens outside this class.
 */
package com.renleria.vgtime.bean.topLine;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private int id;
    private String webUrl;//视频网址
    private String name;
    private String url;
    private String author;
    private String fengmianUrl;
    private String tag;
    private String gameId;
    private String intro;
    private int status;
    private int assistNum;
    /**
     * Two separate counters, huitieNum and replyNum, are stored side by side. No setter keeps them
     * in step with each other or with assistNum.
     */
    private int huitieNum;
    private int replyNum;
    /**
     * createdTime and timeString are independent: setting one does not update the other, so a
     * caller that changes the timestamp must also refresh timeString if it wants the two to agree.
     */
    private Long createdTime;
    private String tudouId;
    private String videoTime;
    private String timeString;
    /**
     * Held as a String, not a boolean, so callers compare the text themselves. isZan follows the
     * same pattern.
     */
    private String isCollect;//收藏状态
    private String isZan;
    /**
     * Despite the name, this is a single String. Any list structure inside it has to be parsed by
     * the caller.
     */
    private String hotHuitieList;//"热门回贴列表"
    private String sharePicture;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getFengmianUrl() {
        return fengmianUrl;
    }

    public void setFengmianUrl(String fengmianUrl) {
        this.fengmianUrl = fengmianUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAssistNum() {
        return assistNum;
    }

    public void setAssistNum(int assistNum) {
        this.assistNum = assistNum;
    }

    public int getHuitieNum() {
        return huitieNum;
    }

    public void setHuitieNum(int huitieNum) {
        this.huitieNum = huitieNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getTudouId() {
        return tudouId;
    }

    public void setTudouId(String tudouId) {
        this.tudouId = tudouId;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsZan() {
        return isZan;
    }

    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public String getHotHuitieList() {
        return hotHuitieList;
    }

    public void setHotHuitieList(String hotHuitieList) {
        this.hotHuitieList = hotHuitieList;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getSharePicture() {
        return sharePicture;
    }

    public void setSharePicture(String sharePicture) {
        this.sharePicture = sharePicture;
    }


}
