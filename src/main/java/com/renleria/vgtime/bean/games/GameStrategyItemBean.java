package com.renleria.vgtime.bean.games;

/**
 * One article of a strategy group in the older strategy set response. postId and
 * detailType open the article.
 */
public class GameStrategyItemBean {
	private int postId;
	private int detailType;
	private String title;

	public int getPostId() {
		return postId;
	}

	public void setPostId(int postId) {
		this.postId = postId;
	}

	public int getDetailType() {
		return detailType;
	}

	public void setDetailType(int detailType) {
		this.detailType = detailType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
