/*
 * Holds every field any of the four kinds may carry, so one bean serves all of them; each getter
 * returns what its setter last stored, and no setter checks or copies its argument.
 */
package com.renleria.vgtime.bean.topLine;

import java.util.ArrayList;
import java.util.List;

/**
 * One article, review (merit, shortcoming, score), video (name, tudouId, intro) or atlas
 * (picList). isCollect and isZan are 2 when the current user has collected or liked it. The
 * lists start empty rather than null.
 */
public class CommonBean {
	/**
	 * These strings stay null until set; nothing derives one from another, so a missing title does
	 * not fall back to name.
	 */
	private String title, name, author, timeString, webUrl, fengmianUrl;
	private String content, intro, merit, shortcoming, score, tudouId;
	/**
	 * Unset counts read 0, and since only 2 marks collected or liked, an unset isCollect or isZan
	 * reads as not collected or not liked.
	 */
	private int huitieNum, assistNum, isCollect, isZan;
	private List<TextGameList> textGameList = new ArrayList<TextGameList>();
	private List<TextVideoListBean> textVideoList = new ArrayList<TextVideoListBean>();
	private List<TextAtlasList> textAtlasList = new ArrayList<TextAtlasList>();
	private List<HuitieBean> hotHuitieList = new ArrayList<HuitieBean>();
	private List<PicListBean> picList = new ArrayList<PicListBean>();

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

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getTimeString() {
		return timeString;
	}

	public void setTimeString(String timeString) {
		this.timeString = timeString;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getFengmianUrl() {
		return fengmianUrl;
	}

	public void setFengmianUrl(String fengmianUrl) {
		this.fengmianUrl = fengmianUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getMerit() {
		return merit;
	}

	public void setMerit(String merit) {
		this.merit = merit;
	}

	public String getShortcoming() {
		return shortcoming;
	}

	public void setShortcoming(String shortcoming) {
		this.shortcoming = shortcoming;
	}

	/**
	 * Kept as text and returned as stored; nothing here parses it into a number.
	 */
	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getTudouId() {
		return tudouId;
	}

	public void setTudouId(String tudouId) {
		this.tudouId = tudouId;
	}

	public int getHuitieNum() {
		return huitieNum;
	}

	public void setHuitieNum(int huitieNum) {
		this.huitieNum = huitieNum;
	}

	public int getAssistNum() {
		return assistNum;
	}

	public void setAssistNum(int assistNum) {
		this.assistNum = assistNum;
	}

	public int getIsCollect() {
		return isCollect;
	}

	/**
	 * Stores any int unchanged; to show the item as collected the caller must store 2, not 1.
	 */
	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public int getIsZan() {
		return isZan;
	}

	public void setIsZan(int isZan) {
		this.isZan = isZan;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to the result changes this bean's
	 * list.
	 */
	public List<TextGameList> getTextGameList() {
		return textGameList;
	}

	/**
	 * Replaces the list reference; passing null undoes the empty default, and getTextGameList then
	 * returns null.
	 */
	public void setTextGameList(List<TextGameList> textGameList) {
		this.textGameList = textGameList;
	}

	public List<TextVideoListBean> getTextVideoList() {
		return textVideoList;
	}

	public void setTextVideoList(List<TextVideoListBean> textVideoList) {
		this.textVideoList = textVideoList;
	}

	public List<TextAtlasList> getTextAtlasList() {
		return textAtlasList;
	}

	public void setTextAtlasList(List<TextAtlasList> textAtlasList) {
		this.textAtlasList = textAtlasList;
	}

	public List<HuitieBean> getHotHuitieList() {
		return hotHuitieList;
	}

	public void setHotHuitieList(List<HuitieBean> hotHuitieList) {
		this.hotHuitieList = hotHuitieList;
	}

	/**
	 * Like the other list getters, it returns the live list, so callers share it with the bean.
	 */
	public List<PicListBean> getPicList() {
		return picList;
	}

	/**
	 * Passing null here also leaves getPicList returning null.
	 */
	public void setPicList(List<PicListBean> picList) {
		this.picList = picList;
	}
}
