/*
 * Payload holding two lists, toutuList of ToutuListBean and sendList of SendListBean, each created
 * empty, plus listsize, toutusize and a picRequestUrl string.
 */
package com.renleria.vgtime.bean.topLine;

import java.util.ArrayList;
import java.util.List;

public class TopLinesSecondBean  {
	private List<ToutuListBean> toutuList=new ArrayList<ToutuListBean>();
	private List<SendListBean> sendList=new ArrayList<SendListBean>();
	/**
	 * listsize and toutusize are never computed from either list, so they hold whatever the
	 * setters were given, or 0 if unset.
	 */
	private int listsize;
	private int toutusize;
	private String picRequestUrl;


	
	public int getListsize() {
		return listsize;
	}
	public void setListsize(int listsize) {
		this.listsize = listsize;
	}
	public List<ToutuListBean> getToutuList() {
		return toutuList;
	}
	public void setToutuList(List<ToutuListBean> toutuList) {
		this.toutuList = toutuList;
	}
	public int getToutusize() {
		return toutusize;
	}
	public void setToutusize(int toutusize) {
		this.toutusize = toutusize;
	}
	public List<SendListBean> getSendList() {
		return sendList;
	}
	public void setSendList(List<SendListBean> sendList) {
		this.sendList = sendList;
	}
	public String getPicRequestUrl() {
		return picRequestUrl;
	}
	public void setPicRequestUrl(String picRequestUrl) {
		this.picRequestUrl = picRequestUrl;
	}
	
	
	
	
}
