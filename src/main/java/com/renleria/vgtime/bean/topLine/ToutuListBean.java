/*
 * A plain mutable record whose fields are read and written only through getter and setter pairs,
 * with toString printing every field as name=value inside "ToutuListBean [...]". VideoTagData
 * keeps a list of these records. Nothing here validates or converts a value: the int fields start
 * at 0, and the String and Long fields start as null until a setter or a deserializer fills them.
 */
package com.renleria.vgtime.bean.topLine;

public class ToutuListBean {
    private int id;
    private String title;
    private int quanzhong;
    private String fengmian1Url;
    private String fengmian2Url;
    private String fengmian3Url;
    private String tbUrl;
    private String toutuTitle;
    private String toutuFengmianUrl;
    private String toutuTbUrl;
    private String tag;
    private int yinyongId;
    private int type;
    private int status;
    /**
     * The two time fields are boxed Long rather than long, so an absent value stays null instead
     * of 0; unboxing one with no value set throws a NullPointerException.
     */
    private Long updateTime;
    private Long createdTime;

    @Override
    public String toString() {
        // String concatenation prints unset String and Long fields as the text "null", so an empty
        // record still formats without throwing.
        return "ToutuListBean [id=" + id + ", title=" + title + ", quanzhong=" + quanzhong + ", fengmian1Url=" + fengmian1Url + ", fengmian2Url=" + fengmian2Url + ", fengmian3Url=" + fengmian3Url + ", tbUrl=" + tbUrl + ", toutuTitle=" + toutuTitle + ", toutuFengmianUrl=" + toutuFengmianUrl + ", toutuTbUrl=" + toutuTbUrl + ", tag=" + tag + ", yinyongId=" + yinyongId + ", type=" + type + ", status=" + status + ", updateTime=" + updateTime + ", createdTime=" + createdTime + "]";
    }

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

    public int getQuanzhong() {
        return quanzhong;
    }

    public void setQuanzhong(int quanzhong) {
        this.quanzhong = quanzhong;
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

    public String getTbUrl() {
        return tbUrl;
    }

    public void setTbUrl(String tbUrl) {
        this.tbUrl = tbUrl;
    }

    public String getToutuTitle() {
        return toutuTitle;
    }

    public void setToutuTitle(String toutuTitle) {
        this.toutuTitle = toutuTitle;
    }

    public String getToutuFengmianUrl() {
        return toutuFengmianUrl;
    }

    public void setToutuFengmianUrl(String toutuFengmianUrl) {
        this.toutuFengmianUrl = toutuFengmianUrl;
    }

    public String getToutuTbUrl() {
        return toutuTbUrl;
    }

    public void setToutuTbUrl(String toutuTbUrl) {
        this.toutuTbUrl = toutuTbUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getYinyongId() {
        return yinyongId;
    }

    public void setYinyongId(int yinyongId) {
        this.yinyongId = yinyongId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }


}
