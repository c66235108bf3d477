package com.renleria.vgtime.bean.mycollect.myscore;

/**
 * One entry of the "my scores" list: the scored game.
 */
public class ScoreListBean {
	private SearchGameVoBean searchGameVo;

	public SearchGameVoBean getSearchGameVo() {
		return searchGameVo;
	}

	public void setSearchGameVo(SearchGameVoBean searchGameVo) {
		this.searchGameVo = searchGameVo;
	}
}
