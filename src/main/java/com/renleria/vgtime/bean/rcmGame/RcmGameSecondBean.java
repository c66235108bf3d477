/*
 * Holds the header pictures and rows that RcmGameFirstBean carries for one page; both lists start
 * empty, so a new instance reads as empty rather than null.
 */
package com.renleria.vgtime.bean.rcmGame;

import com.renleria.vgtime.bean.topLine.SendListBean;
import com.renleria.vgtime.bean.topLine.ToutuListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The game block of a recommended-game page: the header pictures and the rows.
 */
public class RcmGameSecondBean {
	private List<ToutuListBean> toutuList = new ArrayList<ToutuListBean>();
	private List<SendListBean> sendList = new ArrayList<SendListBean>();

	public List<ToutuListBean> getToutuList() {
		return toutuList;
	}

	public void setToutuList(List<ToutuListBean> toutuList) {
		this.toutuList = toutuList;
	}

	public List<SendListBean> getSendList() {
		return sendList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so a null argument makes getSendList return
	 * null.
	 */
	public void setSendList(List<SendListBean> sendList) {
		this.sendList = sendList;
	}
}
