/*
 * Serializable holder for one game's details, where every field, including ids, dates, scores,
 * counts and the list-named scoreList, pictureList, atlasList and hotHuitieList, is kept as a
 * String. Getters and setters only store and return the reference, so any parsing of numbers or
 * embedded lists is left to callers. SendListBean creates one of these for its game field, so it
 * must stay Serializable for that bean to serialize.
 */
package com.renleria.vgtime.bean.topLine;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape, and adding or
 * removing a field changes it, which breaks reading instances serialized before the change.
 */
public class TextGameList implements Serializable{

	/**
	 * No constructor or initial values are given, so an unfilled instance returns null from every
	 * getter.
	 */
	private String id,name,oldName,author,webUrl,sharePicture;

	/**
	 * The sale date is kept in four separate String parts, each of which may be null
	 * independently.
	 */
	private String sellYear,  sellQuarter,  sellMonth,  sellDay,  platformId,  developer,  publisher;
	/**
	 * avgScore and scoreList are Strings, so a score must be parsed by the caller before any
	 * arithmetic.
	 */
	private String typeId, typeText, avgScore, intro, status, scoreList;
	/**
	 * huitieNum is a String here, while SendListBean and SearchList hold a field of the same name
	 * as an int.
	 */
	private String huitieNum,pictureList,atlasList,platformText,videoUrl,evaluating;

	/**
	 * createdTime is a String here, whereas SendListBean keeps its createdTime as a Long.
	 */
	private String createdTime;
	/**
	 * isCollect and isZan are Strings, not booleans, so any flag reading of them is up to callers.
	 */
	private String hotHuitieList,scoreCount,myScore,myScoreContent,isCollect,isZan,titleUrl;
	public String getId() {
		return id;
	}
	public void setId(String id) {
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

    /**
     * The titleUrl and videoUrl accessors sit apart from the others but behave the same way: they
     * store and return the value.
     */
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
	public String getTypeText() {
		return typeText;
	}
	public void setTypeText(String typeText) {
		this.typeText = typeText;
	}
	public String getScoreList() {
		return scoreList;
	}
	public void setScoreList(String scoreList) {
		this.scoreList = scoreList;
	}
	public String getPictureList() {
		return pictureList;
	}
	public void setPictureList(String pictureList) {
		this.pictureList = pictureList;
	}
	public String getAtlasList() {
		return atlasList;
	}
	public void setAtlasList(String atlasList) {
		this.atlasList = atlasList;
	}
	public String getPlatformText() {
		return platformText;
	}
	public void setPlatformText(String platformText) {
		this.platformText = platformText;
	}

	
	public String getHuitieNum() {
		return huitieNum;
	}
	public void setHuitieNum(String huitieNum) {
		this.huitieNum = huitieNum;
	}
	public String getEvaluating() {
		return evaluating;
	}
	public void setEvaluating(String evaluating) {
		this.evaluating = evaluating;
	}
	public String getMyScore() {
		return myScore;
	}
	public void setMyScore(String myScore) {
		this.myScore = myScore;
	}
	public String getMyScoreContent() {
		return myScoreContent;
	}
	public void setMyScoreContent(String myScoreContent) {
		this.myScoreContent = myScoreContent;
	}
	public String getIsCollect() {
		return isCollect;
	}
	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}
	public String getIsZan() {
		return isZan;
	}
	public void setIsZan(String isZan) {
		this.isZan = isZan;
	}
	public String getHotHuitieList() {
		return hotHuitieList;
	}
	public void setHotHuitieList(String hotHuitieList) {
		this.hotHuitieList = hotHuitieList;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getScoreCount() {
		return scoreCount;
	}

	public void setScoreCount(String scoreCount) {
		this.scoreCount = scoreCount;
	}

	public String getSharePicture() {
		return sharePicture;
	}

	public void setSharePicture(String sharePicture) {
		this.sharePicture = sharePicture;
	}


}
