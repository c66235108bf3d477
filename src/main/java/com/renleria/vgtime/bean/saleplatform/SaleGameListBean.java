package com.renleria.vgtime.bean.saleplatform;

/**
 * Envelope of one page of games about to go on sale. status 0 means failure and error holds
 * the message; otherwise totalPage and data hold the page.
 */
public class SaleGameListBean {
	private int status;
	private int totalPage;
	private String error;
	private SaleGameListData data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public SaleGameListData getData() {
		return data;
	}

	public void setData(SaleGameListData data) {
		this.data = data;
	}
}
