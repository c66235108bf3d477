package com.renleria.vgtime.bean.saleplatform;

/**
 * One game of a sales list grouped by year and quarter. id is the game's id as text,
 * sendId the id of its post. score is shown as sent, timeStr is the sale date, fengmian holds the
 * cover paths separated by commas.
 */
public class SaleGameListByYearAndQuarter {
	private String id;
	private int sendId;
	private String title;
	private String score;
	private String timeStr;
	private String fengmian;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getSendId() {
		return sendId;
	}

	public void setSendId(int sendId) {
		this.sendId = sendId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getTimeStr() {
		return timeStr;
	}

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

	public String getFengmian() {
		return fengmian;
	}

	public void setFengmian(String fengmian) {
		this.fengmian = fengmian;
	}
}
