package com.renleria.vgtime.bean.reply;

/**
 * Answer of the reply list request: status 1 carries the page's reply groups in data and the page
 * count in totalPage, any other status is a failure described by error.
 */
public class ReplyFirstBean {
	private int status;
	private String error;
	private int totalPage;
	private ReplySecondBean data;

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

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public ReplySecondBean getData() {
		return data;
	}

	public void setData(ReplySecondBean data) {
		this.data = data;
	}
}
