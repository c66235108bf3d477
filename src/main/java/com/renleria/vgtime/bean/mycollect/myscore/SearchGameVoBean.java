/*
 * Plain holder for one game's listing fields, read and written only through paired getters and
 * setters with no checks or conversion. Every value but yinyongId is kept as a String, so scores,
 * counts and sale-date parts go in and come out as text and callers must parse them themselves.
 */
package com.renleria.vgtime.bean.mycollect.myscore;

public class SearchGameVoBean {
	/**
	 * All twelve start as null; sellYear, sellQuarter, sellMonth and sellDay are held apart, so
	 * each date part can be null independently of the others.
	 */
	private String id,title,avgScore,sellYear,sellQuarter,sellMonth,sellDay,fengmianUrl,type,huitieNum,mark,isNewMassage;
	/**
	 * The only numeric field; it reads 0 when never set.
	 */
	private int yinyongId;



	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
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

	public String getFengmianUrl() {
		return fengmianUrl;
	}
	public void setFengmianUrl(String fengmianUrl) {
		this.fengmianUrl = fengmianUrl;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getHuitieNum() {
		return huitieNum;
	}
	public void setHuitieNum(String huitieNum) {
		this.huitieNum = huitieNum;
	}
	public int getYinyongId() {
		return yinyongId;
	}
	public void setYinyongId(int yinyongId) {
		this.yinyongId = yinyongId;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

    public String getIsNewMassage() {
        return isNewMassage;
    }

    public void setIsNewMassage(String isNewMassage) {
        this.isNewMassage = isNewMassage;
    }
}
