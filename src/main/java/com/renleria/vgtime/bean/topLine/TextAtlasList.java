package com.renleria.vgtime.bean.topLine;

import java.util.ArrayList;
import java.util.List;

/**
 * An atlas embedded in an article's content. fengmianUrl is the cover as "a,b,name" (the third
 * part is the picture name). picList starts empty rather than null.
 */
public class TextAtlasList {
	private int id;
	private String fengmianUrl;
	private List<PicListBean> picList = new ArrayList<PicListBean>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFengmianUrl() {
		return fengmianUrl;
	}

	public void setFengmianUrl(String fengmianUrl) {
		this.fengmianUrl = fengmianUrl;
	}

	public List<PicListBean> getPicList() {
		return picList;
	}

	public void setPicList(List<PicListBean> picList) {
		this.picList = picList;
	}
}
