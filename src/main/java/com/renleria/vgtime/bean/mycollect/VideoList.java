/*
 * Holds one collected video in private fields, each with a plain getter and setter; nothing is
 * checked or converted, and fields left unset stay 0 or null.
 */
package com.renleria.vgtime.bean.mycollect;

/**
 * A collected video. url is the cover as "a,b,name" (the third part is the picture name).
 */
public class VideoList {
    private int id;
    private String title;
    private String url;
    private int huitieNum;
    /**
     * videoTime is kept as text and is never parsed here.
     */
    private String videoTime;
    private int yinyongId;
    /**
     * mark is an int here, while PinceAndArticleList carries its mark as text for the caller to
     * parse, so code that handles both lists can't read the two the same way.
     */
    private int mark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHuitieNum() {
        return huitieNum;
    }

    public void setHuitieNum(int huitieNum) {
        this.huitieNum = huitieNum;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public int getYinyongId() {
        return yinyongId;
    }

    public void setYinyongId(int yinyongId) {
        this.yinyongId = yinyongId;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
