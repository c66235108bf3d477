package com.renleria.vgtime.bean.topLine;

/**
 * One hot reply (跟帖) shown under an item. avatarUrl is the poster's avatar picture name.
 */
public class HuitieBean {
	private String nickName;
	private String avatarUrl;
	private String content;
	private String timeString;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTimeString() {
		return timeString;
	}

	public void setTimeString(String timeString) {
		this.timeString = timeString;
	}
}
