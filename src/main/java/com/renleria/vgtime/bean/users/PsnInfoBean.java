/*
 * Serializable holder for one user's PSN trophy profile: per-grade trophy counts, world and
 * regional ranks, completion and game totals, trophy level and progress, avatar, plus site-side
 * fields such as nickname, site avatar, review state, payment flag, server area and rank status.
 * Every field is a plain package-private value behind a getter and setter pair, with no
 * validation, conversion or derived values. Counts and ranks are kept as Strings, so callers must
 * parse them before doing arithmetic or sorting. Being Serializable, an instance can be put whole
 * into a Bundle or Intent extra.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;

public class PsnInfoBean implements Serializable {

    /**
     * Left at 0 until setId is called; the other int fields (isFinish, ispay, status) also default
     * to 0 when a source never sets them.
     */
    int id;// 资料ID
    String psnId;// PSN ID
    /**
     * The four trophy-grade counts are Strings, so they stay null rather than 0 when unset, and
     * "10" sorts before "9" if compared as text.
     */
    String gold;// 金级奖杯数量
    String copper;// 铜级奖杯数量
    String silver;// 银级奖杯数量
    String white;// 白金奖杯数量
    /**
     * Ranks are stored exactly as received; any formatting in the source text is kept and nothing
     * checks that the value is numeric.
     */
    String worldRank;// 世界排名
    String rankUrl;// 排名URL
    String hkRank;// 港服排名
    /**
     * The completion value is kept as raw text, so whatever format the source uses (a bare number
     * or one with a percent sign) reaches callers unchanged.
     */
    String completionperc;// 完成率
    String gamePlayed;// 已玩游戏
    String gameCompleted;// 完成游戏
    /**
     * trophiesEarned and possibleTrophies are stored separately; nothing here checks that earned
     * is no more than possible or keeps them consistent with the per-grade counts.
     */
    String trophiesEarned;// 已获奖杯
    String possibleTrophies;// 可获奖杯
    String points;// 积分
    String medalRate;// 奖杯进度比
    String medalLevel;// 奖杯等级
    String avatar;//用户头像

    int isFinish;//审核状态

    int ispay;//付费标记

    /**
     * These site-side string fields have no defaults and stay null until their setters run.
     */
    String psnUrl;
    String nickName;
    String vgavatar;
    String area;// 服务器区
    int status;// 排名状态

    public int getId() {
        return id;
    }

    /**
     * Setters store the argument as given, with no trimming or null checks, and each accessor pair
     * reads and writes only its own field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getPsnId() {
        return psnId;
    }

    public void setPsnId(String psnId) {
        this.psnId = psnId;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getCopper() {
        return copper;
    }

    public void setCopper(String copper) {
        this.copper = copper;
    }

    public String getSilver() {
        return silver;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }

    public String getWhite() {
        return white;
    }

    public void setWhite(String white) {
        this.white = white;
    }

    public String getWorldRank() {
        return worldRank;
    }

    public void setWorldRank(String worldRank) {
        this.worldRank = worldRank;
    }

    public String getRankUrl() {
        return rankUrl;
    }

    public void setRankUrl(String rankUrl) {
        this.rankUrl = rankUrl;
    }

    public String getHkRank() {
        return hkRank;
    }

    public void setHkRank(String hkRank) {
        this.hkRank = hkRank;
    }

    public String getCompletionperc() {
        return completionperc;
    }

    public void setCompletionperc(String completionperc) {
        this.completionperc = completionperc;
    }

    public String getGamePlayed() {
        return gamePlayed;
    }

    public void setGamePlayed(String gamePlayed) {
        this.gamePlayed = gamePlayed;
    }

    public String getGameCompleted() {
        return gameCompleted;
    }

    public void setGameCompleted(String gameCompleted) {
        this.gameCompleted = gameCompleted;
    }

    public String getTrophiesEarned() {
        return trophiesEarned;
    }

    public void setTrophiesEarned(String trophiesEarned) {
        this.trophiesEarned = trophiesEarned;
    }

    public String getPossibleTrophies() {
        return possibleTrophies;
    }

    public void setPossibleTrophies(String possibleTrophies) {
        this.possibleTrophies = possibleTrophies;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getMedalRate() {
        return medalRate;
    }

    public void setMedalRate(String medalRate) {
        this.medalRate = medalRate;
    }

    public String getMedalLevel() {
        return medalLevel;
    }

    public void setMedalLevel(String medalLevel) {
        this.medalLevel = medalLevel;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The accessor name sets the property name that bean-introspection tools such as JSON mappers
     * see. Here that is "ispay", with a lowercase p, unlike "isFinish", so renaming either pair
     * changes the key they read and write.
     */
    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public String getPsnUrl() {
        return psnUrl;
    }

    public void setPsnUrl(String psnUrl) {
        this.psnUrl = psnUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVgavatar() {
        return vgavatar;
    }

    public void setVgavatar(String vgavatar) {
        this.vgavatar = vgavatar;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
