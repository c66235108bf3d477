/*
 * Pairs the scored game object with gameId and sendId as plain private fields with getters and
 * setters; searchGameVo stays null until it is set.
 */
package com.renleria.vgtime.bean.mycollect.myscore;

/**
 * One entry of the "my scores" list: the scored game.
 */
public class ScoreListBean {
	private SearchGameVoBean searchGameVo;
	private int gameId;
	private int sendId;

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getSendId() {
		return sendId;
	}

	public void setSendId(int sendId) {
		this.sendId = sendId;
	}

	public SearchGameVoBean getSearchGameVo() {
		return searchGameVo;
	}

	public void setSearchGameVo(SearchGameVoBean searchGameVo) {
		this.searchGameVo = searchGameVo;
	}
}
