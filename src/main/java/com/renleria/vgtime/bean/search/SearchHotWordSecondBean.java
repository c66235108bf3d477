/*
 * Holds a HotWordBean list that starts empty, so readers get a list even before setHotWord stores
 * the caller's own list reference.
 */
package com.renleria.vgtime.bean.search;

import com.renleria.vgtime.bean.HotWordBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHotWordSecondBean {
	private List<HotWordBean> hotWord=new ArrayList<HotWordBean>();

	public List<HotWordBean> getHotWord() {
		return hotWord;
	}

	public void setHotWord(List<HotWordBean> hotWord) {
		this.hotWord = hotWord;
	}
	
	
}
