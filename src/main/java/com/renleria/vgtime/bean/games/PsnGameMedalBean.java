package com.renleria.vgtime.bean.games;

import java.util.List;

/**
 * Holds the medal summary for one game as plain fields with matching getters and setters. It
 * stores a DLC medal list, the counts mymedalcount and medalcount, first and last times as
 * strings, and the int flags haspsnId and isFinish. No method checks or derives anything, so what
 * each value means and its range depend entirely on whatever fills the bean.
 */
public class PsnGameMedalBean {
    /**
     * This is null until set. The getter returns the stored list itself, so callers share and can
     * modify it.
     */
    List<PsnGameMedalListItemBean> dlcMedalList;
    /**
     * The fields are package-private, so classes in this package can bypass the setters.
     */
    int mymedalcount;
    int medalcount;
    /**
     * Times are kept as raw strings; no format is parsed or checked.
     */
    String lastTime;
    String firstTime;
    int haspsnId;
    /**
     * This is an int rather than a boolean, and no value range is enforced.
     */
    int isFinish;

    public List<PsnGameMedalListItemBean> getDlcMedalList() {
        return dlcMedalList;
    }

    public void setDlcMedalList(List<PsnGameMedalListItemBean> dlcMedalList) {
        this.dlcMedalList = dlcMedalList;
    }

    public int getMymedalcount() {
        return mymedalcount;
    }

    public void setMymedalcount(int mymedalcount) {
        this.mymedalcount = mymedalcount;
    }

    public int getMedalcount() {
        return medalcount;
    }

    public void setMedalcount(int medalcount) {
        this.medalcount = medalcount;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public int getHaspsnId() {
        return haspsnId;
    }

    public void setHaspsnId(int haspsnId) {
        this.haspsnId = haspsnId;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
