package com.renleria.vgtime.bean.games;

/**
 * Carries one entry of a medal ranking. It holds identity and status strings, a nested user
 * object, counts for gold, silver, copper and white, world and hk ranks, played and completed game
 * totals, trophy and point figures, and several URLs. Every field is set and returned unchanged,
 * and no member computes or validates anything. Consistency between related fields is therefore
 * left to whoever fills the object.
 */
public class PsnGameMedalRankItem {
    String area;
    String psnId;
    String status;
    /**
     * The nested user object is null unless it is set. getUser returns the same instance, not a
     * copy.
     */
    PsnGameMedalRankUserItem user;
    String id;
    int gold;
    int ispay;
    /**
     * This is the only floating-point field. Its scale, whether a fraction or a percent, is not
     * fixed anywhere in this class.
     */
    float completionperc;

    /**
     * The four medal counts are independent ints; no total is stored or computed here.
     */
    int copper;
    int silver;
    int white;
    /**
     * worldRank and hkRank are separate ints, and an unset rank reads as 0.
     */
    int worldRank;
    String rankUrl;
    int hkRank;
    int gamePlayed;
    int gameCompleted;
    int trophiesEarned;
    /**
     * Nothing ties trophiesEarned to possibleTrophies, so earned can exceed possible if the source
     * data says so.
     */
    int possibleTrophies;
    int points;
    int medalRate;
    int medalLevel;
    /**
     * avatar, rankUrl and psnUrl are plain strings with no format checks.
     */
    String avatar;
    String psnUrl;

    /**
     * The fields are package-private, so code in this package can set them directly without these
     * setters.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPsnId() {
        return psnId;
    }

    public void setPsnId(String psnId) {
        this.psnId = psnId;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getCopper() {
        return copper;
    }

    public void setCopper(int copper) {
        this.copper = copper;
    }

    public int getSilver() {
        return silver;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public int getWorldRank() {
        return worldRank;
    }

    public void setWorldRank(int worldRank) {
        this.worldRank = worldRank;
    }

    public String getRankUrl() {
        return rankUrl;
    }

    public void setRankUrl(String rankUrl) {
        this.rankUrl = rankUrl;
    }

    public int getHkRank() {
        return hkRank;
    }

    public void setHkRank(int hkRank) {
        this.hkRank = hkRank;
    }

    public float getCompletionperc() {
        return completionperc;
    }

    public void setCompletionperc(float completionperc) {
        this.completionperc = completionperc;
    }

    public int getGamePlayed() {
        return gamePlayed;
    }

    public void setGamePlayed(int gamePlayed) {
        this.gamePlayed = gamePlayed;
    }

    public int getGameCompleted() {
        return gameCompleted;
    }

    public void setGameCompleted(int gameCompleted) {
        this.gameCompleted = gameCompleted;
    }

    public int getTrophiesEarned() {
        return trophiesEarned;
    }

    public void setTrophiesEarned(int trophiesEarned) {
        this.trophiesEarned = trophiesEarned;
    }

    public int getPossibleTrophies() {
        return possibleTrophies;
    }

    public void setPossibleTrophies(int possibleTrophies) {
        this.possibleTrophies = possibleTrophies;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getMedalRate() {
        return medalRate;
    }

    public void setMedalRate(int medalRate) {
        this.medalRate = medalRate;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The returned object is shared, so changes made through it affect this item.
     */
    public PsnGameMedalRankUserItem getUser() {
        return user;
    }

    public void setUser(PsnGameMedalRankUserItem user) {
        this.user = user;
    }


}
