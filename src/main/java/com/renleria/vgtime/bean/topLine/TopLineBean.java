/*
 * Pairs a list of ToutuListBean items, created empty, with one SendListBean that stays null until
 * set; toString prints both.
 */
package com.renleria.vgtime.bean.topLine;

import java.util.ArrayList;
import java.util.List;

public class TopLineBean {
	private List<ToutuListBean> toutuList = new ArrayList<ToutuListBean>();
	private SendListBean sendListBean;

	public List<ToutuListBean> getToutuList() {
		return toutuList;
	}

	public void setToutuList(List<ToutuListBean> toutuList) {
		this.toutuList = toutuList;
	}

	public SendListBean getSendListBean() {
		return sendListBean;
	}

	public void setSendListBean(SendListBean sendListBean) {
		this.sendListBean = sendListBean;
	}

	@Override
	public String toString() {
		// String concatenation prints a null sendListBean as the text null instead of throwing,
		// and the list prints through its elements' toString.
		return "TopLineBean [toutuList=" + toutuList + ", sendListBean="
				+ sendListBean + "]";
	}

	
	
}
