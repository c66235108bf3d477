/*
 * Mutable holder for the full detail record of one game, with a getter and setter per field and no
 * logic. It gathers nested collections of ScoreList, AtlasList, Evaluating and HotHuitieList
 * items. Each list starts as an empty ArrayList, so its getter returns a non-null list until a
 * setter stores null. Each setter stores the reference it receives, so lists stay shared with the
 * caller. Plain int and long fields read 0 when unset. myScore is an Integer and can be null.
 */
package com.renleria.vgtime.bean.mycollect.mygamedetails;

import com.renleria.vgtime.bean.mycollect.AtlasList;

import java.util.ArrayList;
import java.util.List;

public class MygameDetailData {
    private int id;
    private String name;
    private String oldName;
    private String author;
    /**
     * The sell date is split into four separate Strings, as in GameList; nothing here joins or
     * checks them.
     */
    private String sellYear;
    private String sellQuarter;
    private String sellMonth;
    private String sellDay;
    private String platformId;
    private String developer;
    private String publisher;
    private String typeId;
    private String titleUrl;
    private String videoUrl;
    private String avgScore;
    private String intro;
    private int status;
    /**
     * A long here, whereas Evaluating keeps its createdTime as a String.
     */
    private long createdTime;
    private String typeText;
    /**
     * The four list fields start empty, so getters return a usable list for iteration or add calls
     * until replaced.
     */
    private List<ScoreList> scoreList = new ArrayList<>();
    /**
     * pictureList is a single String, unlike the typed list fields around it.
     */
    private String pictureList;
    private List<AtlasList> atlasList = new ArrayList<>();
    private String platformText;
    private int huitieNum;
    /**
     * Holds many Evaluating records; each record in turn holds one ChileEvaluating in its own
     * field named evaluating.
     */
    private List<Evaluating> evaluating = new ArrayList<>();

    private String myScoreContent;
    /**
     * isCollect and isZan are ints here but Strings in AtlasList, so copying between the two needs
     * conversion.
     */
    private int isCollect;
    private int isZan;
    /**
     * HotHuitieList has no fields, so this list can only report how many entries it holds.
     */
    private List<HotHuitieList> hotHuitieList = new ArrayList<>();
    private String webUrl;
    private int scoreCount;
    private String sharePicture;
    /**
     * Boxed Integer, so null can mean no score was set, while the int fields read 0 when unset.
     */
    private Integer myScore;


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

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public List<ScoreList> getScoreList() {
        return scoreList;
    }

    /**
     * Replaces the whole list with the given reference; passing null makes the getter return null
     * afterwards.
     */
    public void setScoreList(List<ScoreList> scoreList) {
        this.scoreList = scoreList;
    }

    public String getPictureList() {
        return pictureList;
    }

    public void setPictureList(String pictureList) {
        this.pictureList = pictureList;
    }

    public List<AtlasList> getAtlasList() {
        return atlasList;
    }

    /**
     * Changes to the stored list through either this object or the caller's reference are seen by
     * both.
     */
    public void setAtlasList(List<AtlasList> atlasList) {
        this.atlasList = atlasList;
    }

    public String getPlatformText() {
        return platformText;
    }

    public void setPlatformText(String platformText) {
        this.platformText = platformText;
    }

    public int getHuitieNum() {
        return huitieNum;
    }

    public void setHuitieNum(int huitieNum) {
        this.huitieNum = huitieNum;
    }

    public List<Evaluating> getEvaluating() {
        return evaluating;
    }

    public void setEvaluating(List<Evaluating> evaluating) {
        this.evaluating = evaluating;
    }

    public String getMyScoreContent() {
        return myScoreContent;
    }

    public void setMyScoreContent(String myScoreContent) {
        this.myScoreContent = myScoreContent;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsZan() {
        return isZan;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public List<HotHuitieList> getHotHuitieList() {
        return hotHuitieList;
    }

    public void setHotHuitieList(List<HotHuitieList> hotHuitieList) {
        this.hotHuitieList = hotHuitieList;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public String getSharePicture() {
        return sharePicture;
    }

    public void setSharePicture(String sharePicture) {
        this.sharePicture = sharePicture;
    }

    /**
     * Assigning the result to an int throws NullPointerException when no score has been set, so
     * check for null first.
     */
    public Integer getMyScore() {
        return myScore;
    }

    /**
     * Accepts null, which puts the field back into its not-set state.
     */
    public void setMyScore(Integer myScore) {
        this.myScore = myScore;
    }
}
