package com.renleria.vgtime.bean.mycollect;

/**
 * A collected review or article. url is the cover as "a,b,name" (the third part is the picture
 * name). mark is text here and is parsed by the caller.
 */
public class PinceAndArticleList {
    private int id;
    private String title;
    private String url;
    private String author;
    private int huitieNum;
    private int yinyongId;
    private String mark;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getHuitieNum() {
        return huitieNum;
    }

    public void setHuitieNum(int huitieNum) {
        this.huitieNum = huitieNum;
    }

    public int getYinyongId() {
        return yinyongId;
    }

    public void setYinyongId(int yinyongId) {
        this.yinyongId = yinyongId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
