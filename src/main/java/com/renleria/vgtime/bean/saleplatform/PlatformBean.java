package com.renleria.vgtime.bean.saleplatform;

/**
 * Envelope of the platform list. status 0 means failure and error holds the message;
 * otherwise date holds the platforms.
 */
public class PlatformBean {
	private int status;
	private String error;
	private PlatformBeanDate date;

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

	public PlatformBeanDate getDate() {
		return date;
	}

	public void setDate(PlatformBeanDate date) {
		this.date = date;
	}
}
