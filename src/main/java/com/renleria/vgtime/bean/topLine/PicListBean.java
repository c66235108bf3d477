package com.renleria.vgtime.bean.topLine;

import java.io.Serializable;

/**
 * One picture of an atlas with its title and caption. Serializable because SendListBean, which is
 * Serializable, holds a list of them.
 */
public class PicListBean implements Serializable {
	private String url;
	private String title;
	private String intro;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}
}
