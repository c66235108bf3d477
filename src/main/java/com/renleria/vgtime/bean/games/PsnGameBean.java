package com.renleria.vgtime.bean.games;

/**
 * One PSN game of a user's trophy list. platform is text such as "PS4,PSV". white, gold,
 * solver (silver) and copper are the trophy counts. rate is the user's progress as text such as
 * "85.5%", perfectRate the share of players who completed it.
 */
public class PsnGameBean {
    int id;
    String name;
    String picture;
    String platform;
    String version;
    String perfectRate;
    int white;
    int gold;
    int solver;
    int copper;
    String rate;
    int playedNum;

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPerfectRate() {
        return perfectRate;
    }

    public void setPerfectRate(String perfectRate) {
        this.perfectRate = perfectRate;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getSolver() {
        return solver;
    }

    public void setSolver(int solver) {
        this.solver = solver;
    }

    public int getCopper() {
        return copper;
    }

    public void setCopper(int copper) {
        this.copper = copper;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getPlayedNum() {
        return playedNum;
    }

    public void setPlayedNum(int playedNum) {
        this.playedNum = playedNum;
    }
}
