/*
 * Mutable holder for one evaluating record, with a getter and setter per field and no other logic.
 * Most fields are Strings, including id, createdTime and updateTime. AtlasList and
 * MygameDetailData use int ids and long creation times, so values moving between these types need
 * converting. It nests a single ChileEvaluating object in a field named evaluating.
 * MygameDetailData, in contrast, has a field with the same name that holds a list of Evaluating
 * records.
 */
package com.renleria.vgtime.bean.mycollect.mygamedetails;

public class Evaluating {
    /**
     * id is a String while yinyongId below is an int, so the two kinds of identifier follow
     * different rules.
     */
    private String id;
    private String title;
    private String fengmianUrl;
    private String quanzhong;
    private int yinyongId;
    private String platformId;
    private String platformText;
    private String ispoint;
    private String zhaiyao;
    private String type;
    private String status;
    /**
     * Both timestamps are free text here; nothing parses or orders them.
     */
    private String createdTime;
    private String updateTime;
    /**
     * Null until set; the setter stores the given object reference without copying it.
     */
    private ChileEvaluating evaluating;
    private String article;
    private String isNewMassage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The ispoint accessors come right after id instead of following field order; this does not
     * affect behaviour.
     */
    public String getIspoint() {
        return ispoint;
    }

    public void setIspoint(String ispoint) {
        this.ispoint = ispoint;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFengmianUrl() {
        return fengmianUrl;
    }

    public void setFengmianUrl(String fengmianUrl) {
        this.fengmianUrl = fengmianUrl;
    }

    public String getQuanzhong() {
        return quanzhong;
    }

    public void setQuanzhong(String quanzhong) {
        this.quanzhong = quanzhong;
    }

    public int getYinyongId() {
        return yinyongId;
    }

    public void setYinyongId(int yinyongId) {
        this.yinyongId = yinyongId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformText() {
        return platformText;
    }

    public void setPlatformText(String platformText) {
        this.platformText = platformText;
    }

    public String getZhaiyao() {
        return zhaiyao;
    }

    public void setZhaiyao(String zhaiyao) {
        this.zhaiyao = zhaiyao;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ChileEvaluating getEvaluating() {
        return evaluating;
    }

    public void setEvaluating(ChileEvaluating evaluating) {
        this.evaluating = evaluating;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    /**
     * Returns the stored text as given; it is not a boolean, and null means never set.
     */
    public String getIsNewMassage() {
        return isNewMassage;
    }

    public void setIsNewMassage(String isNewMassage) {
        this.isNewMassage = isNewMassage;
    }
}
