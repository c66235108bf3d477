/*
 * Outer envelope carrying a status code, a page count, an error message and the nested
 * TopLinesSecondBean payload; the payload and error start null, and status and totalPage start at
 * 0.
 */
package com.renleria.vgtime.bean.topLine;

public class TopLinesFirstBean {
	private int status;
	private int totalPage;
	private TopLinesSecondBean toutiao;
	private String error;
	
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
	public TopLinesSecondBean getToutiao() {
		return toutiao;
	}
	public void setToutiao(TopLinesSecondBean toutiao) {
		this.toutiao = toutiao;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	@Override
	public String toString() {
		// Output begins with the label TopLinesBigBean rather than this class name, which matters
		// when searching logs.
		return "TopLinesBigBean [status=" + status + ", totalPage="
				+ totalPage + ", toutiao=" + toutiao + ", error=" + error + "]";
	}
	
	
}
