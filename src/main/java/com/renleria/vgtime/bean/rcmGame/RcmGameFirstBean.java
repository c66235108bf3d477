package com.renleria.vgtime.bean.rcmGame;

/**
 * Envelope of a recommended-game page. status 0 means failure; otherwise totalPage and
 * game hold the page.
 */
public class RcmGameFirstBean {
	private int status;
	private int totalPage;
	private RcmGameSecondBean game;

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

	public RcmGameSecondBean getGame() {
		return game;
	}

	public void setGame(RcmGameSecondBean game) {
		this.game = game;
	}
}
