/*
 * Holds one String tudouId, null until setTudouId stores a value.
 */
package com.renleria.vgtime.bean.topLine;

public class TextVideoListBean {
	private String tudouId;

	public String getTudouId() {
		return tudouId;
	}

	public void setTudouId(String tudouId) {
		this.tudouId = tudouId;
	}
	
}
