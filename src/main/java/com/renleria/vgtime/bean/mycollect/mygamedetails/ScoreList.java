/*
 * Holds one score as plain private fields, each with its own getter and setter. Nothing is
 * validated, so a score or isZan outside its usual values is kept as given.
 */
package com.renleria.vgtime.bean.mycollect.mygamedetails;

/**
 * One player's score of a game. isZan is 1 when the current user has not liked it yet and 2 when
 * they have; assistNum counts the likes.
 */
public class ScoreList {
    private int id;
    private String userName;
    private String content;
    /**
     * The time comes as ready text rather than as a long timestamp, and nothing here converts it.
     */
    private String timeString;
    private int score;
    private int isZan;
    private int assistNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIsZan() {
        return isZan;
    }

    /**
     * Neither this setter nor setAssistNum updates the other, so code that flips isZan after a
     * like must change assistNum itself to keep the two in step.
     */
    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public int getAssistNum() {
        return assistNum;
    }

    public void setAssistNum(int assistNum) {
        this.assistNum = assistNum;
    }
}
