/*
 * Mutable holder for one collected game entry, with a getter and setter per field and no computed
 * values. The sell date is kept as four separate String parts: year, quarter, month and day.
 * Nothing combines or validates them, so any part may be null on its own. avgScore is also text,
 * so comparing or sorting scores needs the caller to parse it.
 */
package com.renleria.vgtime.bean.mycollect;

public class GameList {
    private int id;
    private String title;
    private String  url;
    private String  author;
    private int huitieNum;
    private int type;
    private int yinyongId;
    private int mark;
    /**
     * Kept as a String, unlike the int counters above, so no numeric range is enforced here.
     */
    private String avgScore;
    private String sellYear;
    private String sellQuarter;
    private String sellMonth;
    private String sellDay;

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

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getSellYear() {
        return sellYear;
    }

    public void setSellYear(String sellYear) {
        this.sellYear = sellYear;
    }

    public String getSellQuarter() {
        return sellQuarter;
    }

    public void setSellQuarter(String sellQuarter) {
        this.sellQuarter = sellQuarter;
    }

    public String getSellMonth() {
        return sellMonth;
    }

    public void setSellMonth(String sellMonth) {
        this.sellMonth = sellMonth;
    }

    public String getSellDay() {
        return sellDay;
    }

    public void setSellDay(String sellDay) {
        this.sellDay = sellDay;
    }

    /**
     * Returns the int field declared at the bottom of the class, which is 0 until set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared after its accessors; field order has no effect on behaviour here.
     */
    private int status;
}
