/*
 * Flat record for one search result that puts two field groups in one class: author, timeer, three
 * numbered fengmian URLs and picCount, plus the group under the existing note. Accessors only
 * store and return values, so fields nobody sets stay null or 0, and callers must check which
 * group a given entry filled.
 */
package com.renleria.vgtime.bean.search;

public class SearchList {
	/**
	 * id and type are ints here, while SearchGameVoBean keeps its id and type as Strings, so
	 * values move between the two only after conversion.
	 */
	private int id;
	private int type;
	private String title;
	private String author;
	/**
	 * timeer is kept as a String, so any date formatting or parsing happens outside this class.
	 */
	private String timeer;
	private String fengmian1Url;
	private String fengmian2Url;
	private String fengmian3Url;
	/**
	 * picCount is stored on its own and is not derived from how many of the three fengmian URLs
	 * are non-null.
	 */
	private int picCount;
	/**
	 * 游戏评测上面几个字段
	 */
	private String fengmianUrl,avgScore,sellYear,sellQuarter,sellMonth,sellDay,isNewMassage;
	/**
	 * mark and huitieNum are ints here but Strings in SearchGameVoBean; when unset, all three read
	 * as 0.
	 */
	private int mark,huitieNum,yinyongId;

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

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getFengmianUrl() {
		return fengmianUrl;
	}

	public void setFengmianUrl(String fengmianUrl) {
		this.fengmianUrl = fengmianUrl;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getHuitieNum() {
		return huitieNum;
	}

	public void setHuitieNum(int huitieNum) {
		this.huitieNum = huitieNum;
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

    public String getIsNewMassage() {
        return isNewMassage;
    }

    public void setIsNewMassage(String isNewMassage) {
        this.isNewMassage = isNewMassage;
    }

	public String getTimeer() {
		return timeer;
	}

	public void setTimeer(String timeer) {
		this.timeer = timeer;
	}

	public String getFengmian1Url() {
		return fengmian1Url;
	}

	public void setFengmian1Url(String fengmian1Url) {
		this.fengmian1Url = fengmian1Url;
	}

	public String getFengmian2Url() {
		return fengmian2Url;
	}

	public void setFengmian2Url(String fengmian2Url) {
		this.fengmian2Url = fengmian2Url;
	}

	public String getFengmian3Url() {
		return fengmian3Url;
	}

	public void setFengmian3Url(String fengmian3Url) {
		this.fengmian3Url = fengmian3Url;
	}

	public int getPicCount() {
		return picCount;
	}

	public void setPicCount(int picCount) {
		this.picCount = picCount;
	}
    
}
