/*
 * Serializable data holder describing one game: identity, platform and type (each as a text string
 * plus a separate id string), score, publication details, several counts, a review, a thumbnail,
 * an action and a share URL. Every field is private and moves straight through a getter and setter
 * pair, with no validation, no defaults beyond Java's zero values, and no derived values. The
 * review field is a TimeLineBaseBean, which itself holds GameBaseBean references, so the two types
 * nest inside each other. Java serialization of an instance also writes those nested beans, which
 * must then be Serializable too.
 */
package com.renleria.vgtime.bean.games;

import com.renleria.vgtime.bean.timeline.TimeLineActionBean;
import com.renleria.vgtime.bean.timeline.TimeLineBaseBean;
import com.renleria.vgtime.bean.timeline.TimeLineImageBean;

import java.io.Serializable;

public class GameBaseBean implements Serializable {

    private int gameId;                           // 游戏 id
    private String title;                          // 游戏名称
    /**
     * Platform text and platform id are two independent strings. Nothing here keeps them in step,
     * so setting one leaves the other unchanged.
     */
    private String platformsText;                  // 平台文本
    private String platformsId;                    // 平台 id
    /**
     * A float with no range check; setScore accepts any value, including negatives or NaN.
     */
    private float score;                           // 评价
    private String introduction;                   // 游戏介绍
    private String publishDate;                    // 发行日期
    private String typesText;                      // 游戏类型文本
    private String typesId;                        // 游戏类型 id
    /**
     * The counts are plain ints that stay 0 until set, with no lower bound enforced.
     */
    private int imageCount;                        // 图片个数
    private int shortPostCount;                   // 短评数
    private int longPostCount;                    // 长评数
    private int questionCount;                    // 问答数
    /**
     * Kept independent of score: changing either one through its setter leaves the other as it
     * was.
     */
    private int scoreCount;
    private int strategyCount;
    /**
     * Left null until set; no getter here substitutes an empty review.
     */
    private TimeLineBaseBean review;               // 评语
    private TimeLineImageBean thumbnail;           // 缩略图
    private String distributor;                    // 发行商
    private boolean isOnSale;                      // 是否在售
    private boolean hasPsnGame;                    // 是否包含PSN游戏
    /**
     * Action and share URL have no inline note. Both stay null until their setters are called.
     */
    private TimeLineActionBean action;
    private String shareUrl;

    public boolean isHasPsnGame() {
        return hasPsnGame;
    }

    public void setHasPsnGame(boolean hasPsnGame) {
        this.hasPsnGame = hasPsnGame;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlatformsText() {
        return platformsText;
    }

    public void setPlatformsText(String platformsText) {
        this.platformsText = platformsText;
    }

    public String getPlatformsId() {
        return platformsId;
    }

    public void setPlatformsId(String platformsId) {
        this.platformsId = platformsId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getTypesText() {
        return typesText;
    }

    public void setTypesText(String typesText) {
        this.typesText = typesText;
    }

    public String getTypesId() {
        return typesId;
    }

    public void setTypesId(String typesId) {
        this.typesId = typesId;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getShortPostCount() {
        return shortPostCount;
    }

    public void setShortPostCount(int shortPostCount) {
        this.shortPostCount = shortPostCount;
    }

    public int getLongPostCount() {
        return longPostCount;
    }

    public void setLongPostCount(int longPostCount) {
        this.longPostCount = longPostCount;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public TimeLineBaseBean getReview() {
        return review;
    }

    /**
     * Stores the passed bean itself, not a copy, so later changes to it show through getReview.
     */
    public void setReview(TimeLineBaseBean review) {
        this.review = review;
    }

    public int getStrategyCount() {
        return strategyCount;
    }

    public void setStrategyCount(int strategyCount) {
        this.strategyCount = strategyCount;
    }

    public TimeLineImageBean getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(TimeLineImageBean thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(boolean onSale) {
        isOnSale = onSale;
    }

    public TimeLineActionBean getAction() {
        return action;
    }

    public void setAction(TimeLineActionBean action) {
        this.action = action;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
