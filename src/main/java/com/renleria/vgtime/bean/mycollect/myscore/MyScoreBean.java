package com.renleria.vgtime.bean.mycollect.myscore;

/**
 * Answer of the "my scores" request: status 1 carries the page's scored games in data and the
 * page count in totalPage, any other status is a failure described by error.
 */
public class MyScoreBean {
	private int status;
	private String error;
	private int totalPage;
	private MyScoreSecondBean data;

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

	public MyScoreSecondBean getData() {
		return data;
	}

	public void setData(MyScoreSecondBean data) {
		this.data = data;
	}
}
