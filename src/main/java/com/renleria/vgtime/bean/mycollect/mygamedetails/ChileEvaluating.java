/*
 * Holds one review article in private fields, each with a plain getter and setter, with no checks
 * and no derived values.
 */
package com.renleria.vgtime.bean.mycollect.mygamedetails;

/**
 * The review article inside an Evaluating entry. fengmianUrl is the cover picture's name.
 */
public class ChileEvaluating {
    private int id;
    private String title;
    private String author;
    /**
     * Unlike the "a,b,name" strings of ReplyBean and the collected-list beans, this holds only the
     * name, so it needs no splitting before use.
     */
    private String fengmianUrl;
    private int huitieNum;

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

    public int getHuitieNum() {
        return huitieNum;
    }

    public void setHuitieNum(int huitieNum) {
        this.huitieNum = huitieNum;
    }
}
