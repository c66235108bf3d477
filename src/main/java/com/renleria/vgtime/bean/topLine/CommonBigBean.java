package com.renleria.vgtime.bean.topLine;

/**
 * Answer of the detail request of an article, review, video or atlas: status 1 carries the item
 * in date, any other status is a failure described by error.
 */
public class CommonBigBean {
	private int status;
	private String error;
	private CommonBean date;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public CommonBean getDate() {
		return date;
	}

	public void setDate(CommonBean date) {
		this.date = date;
	}
}
