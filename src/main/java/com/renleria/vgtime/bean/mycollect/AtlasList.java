/*
 * Plain mutable holder for one atlas record: private fields with a getter and setter each, and no
 * other logic. Setters store values as given, with no checks or copying. The int and long fields
 * read 0 until set, and the String fields read null. isCollect and isZan are Strings here but ints
 * in MygameDetailData, so values moving between the two classes need converting. hotHuitieList and
 * showPicList are plain Strings here, not lists.
 */
package com.renleria.vgtime.bean.mycollect;

import com.renleria.vgtime.bean.mycollect.mygamedetails.FengmianPicList;

import java.util.ArrayList;
import java.util.List;

public class AtlasList {
    private int id;
    private String name;
    private String tag;
    private String author;
    private String gameId;
    private String fengmianUrl;
    private int picNum;
    private int status;
    private int assistNum;
    private int huitieNum;
    /**
     * Numeric value kept apart from timeString; nothing in this class derives one from the other.
     */
    private long createdTime;
    private String timeString;
    private String showPicList;
    private String isCollect;
    private String isZan;
    private String coverid;
    private String url;
    private String hotHuitieList;
    private String webUrl;
    private String sharePicture;

    /**
     * Reads the field declared below the accessors, which starts as an empty ArrayList, so this
     * returns a non-null list unless the setter stores null.
     */
    public List<FengmianPicList> getFengmianPicList() {
        return fengmianPicList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setFengmianPicList(List<FengmianPicList> fengmianPicList) {
        this.fengmianPicList = fengmianPicList;
    }

    /**
     * Starts empty so callers can iterate or add without a null check.
     */
    private List<FengmianPicList> fengmianPicList = new ArrayList<>();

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getFengmianUrl() {
        return fengmianUrl;
    }

    public void setFengmianUrl(String fengmianUrl) {
        this.fengmianUrl = fengmianUrl;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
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

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getShowPicList() {
        return showPicList;
    }

    public void setShowPicList(String showPicList) {
        this.showPicList = showPicList;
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

    public String getCoverid() {
        return coverid;
    }

    public void setCoverid(String coverid) {
        this.coverid = coverid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
