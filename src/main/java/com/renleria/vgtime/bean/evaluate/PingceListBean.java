package com.renleria.vgtime.bean.evaluate;

/**
 * One review article of the list. yinyongId and type are what the detail screen opens with;
 * fengmian is the cover path, assistNum the comment count and name the author.
 */
public class PingceListBean {
    private int yinyongId;
    private int type;
    private String title;
    private String name;
    private String fengmian;
    private int assistNum;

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

    public String getFengmian() {
        return fengmian;
    }

    public void setFengmian(String fengmian) {
        this.fengmian = fengmian;
    }

    public int getAssistNum() {
        return assistNum;
    }

    public void setAssistNum(int assistNum) {
        this.assistNum = assistNum;
    }
}
