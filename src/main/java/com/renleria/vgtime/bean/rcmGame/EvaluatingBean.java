package com.renleria.vgtime.bean.rcmGame;

import java.io.Serializable;

/**
 * The review block of a recommended-game row (SendListBean.evaluating), read for rows that
 * are not articles: its reply count and author.
 */
public class EvaluatingBean implements Serializable {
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
