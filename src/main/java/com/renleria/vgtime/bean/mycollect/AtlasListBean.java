/*
 * Mutable holder for one atlas list entry, with a getter and setter per field and no other logic.
 * Cover images are three separate URL fields rather than a list, so an entry carries at most
 * three. Unset int fields read 0 and unset Strings read null. status is a String here, but
 * AtlasList and GameList store status as an int.
 */
package com.renleria.vgtime.bean.mycollect;

public class AtlasListBean {
    private int id;
    private String title;
    /**
     * Each of the three cover URL fields is set on its own; nothing requires them to be filled in
     * order or at all.
     */
    private String fengmian1Url;
    private String fengmian2Url;
    private String fengmian3Url;
    private int huitieNum;
    private int picCount;
    /**
     * type, yinyongId and mark default to 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int type;
    private int yinyongId;
    private int mark;
    private String status;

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

    public String getFengmian1Url() {
        return fengmian1Url;
    }

    public void setFengmian1Url(String fengmian1Url) {
        this.fengmian1Url = fengmian1Url;
    }

    public String getFengmian2Url() {
        return fengmian2Url;
    }

    public void setFengmian2Url(String fengmian2Url) {
        this.fengmian2Url = fengmian2Url;
    }

    public String getFengmian3Url() {
        return fengmian3Url;
    }

    public void setFengmian3Url(String fengmian3Url) {
        this.fengmian3Url = fengmian3Url;
    }

    public int getHuitieNum() {
        return huitieNum;
    }

    public void setHuitieNum(int huitieNum) {
        this.huitieNum = huitieNum;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
