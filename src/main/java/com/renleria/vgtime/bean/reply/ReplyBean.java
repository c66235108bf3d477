/*
 * Holds one reply as private fields, each with a plain getter and setter and no checks,
 * conversions or derived values. Fields the data leaves out keep Java's defaults: 0 for the ints
 * and null for the strings.
 */
package com.renleria.vgtime.bean.reply;

/**
 * One reply (跟帖). zanOrCollect is 2 when the current user has liked it. avatarUrl is
 * "a,b,name" (the third part is the picture name). mark and sendId are text and are parsed by the
 * caller.
 */
public class ReplyBean {
	private int id;
	private String name;
	private String avatarUrl;
	private String title;
	private String content;
	/**
	 * timeStr is ready text rather than a long timestamp, and nothing here converts it.
	 */
	private String timeStr;
	private String webUrl;
	private int assistNum;
	/**
	 * zanOrCollect and assistNum are set independently, so after a like the caller has to update
	 * both to keep the count in step with the state.
	 */
	private int zanOrCollect;
	private int type;
	private int yinyongId;
	/**
	 * Because mark and sendId are text, each can hold any string, including null, so a caller that
	 * parses them must handle values that are not numbers.
	 */
	private String mark;
	private String sendId;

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

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTimeStr() {
		return timeStr;
	}

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public int getAssistNum() {
		return assistNum;
	}

	public void setAssistNum(int assistNum) {
		this.assistNum = assistNum;
	}

	public int getZanOrCollect() {
		return zanOrCollect;
	}

	public void setZanOrCollect(int zanOrCollect) {
		this.zanOrCollect = zanOrCollect;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}
}
