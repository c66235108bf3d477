package com.renleria.vgtime.bean.rcmGame;

import java.io.Serializable;

/**
 * The article block of a recommended-game row (SendListBean.article), read for rows of
 * type 1: its reply count and author.
 */
public class ArticleBean implements Serializable {
	private int huitieNum;
	private String author;

	public int getHuitieNum() {
		return huitieNum;
	}

	public void setHuitieNum(int huitieNum) {
		this.huitieNum = huitieNum;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
}
