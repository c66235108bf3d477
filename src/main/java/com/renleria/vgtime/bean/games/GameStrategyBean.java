package com.renleria.vgtime.bean.games;

import java.util.List;

/**
 * One group of a game's strategy set. The current response sends title and list; the older
 * one (GameStrategySetActivity) sends name and items. A group filled from one response leaves the
 * other pair null.
 */
public class GameStrategyBean {
	private String title;
	private List<GameSubjectItemBean> list;
	private String name;
	private List<GameStrategyItemBean> items;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<GameSubjectItemBean> getList() {
		return list;
	}

	public void setList(List<GameSubjectItemBean> list) {
		this.list = list;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<GameStrategyItemBean> getItems() {
		return items;
	}

	public void setItems(List<GameStrategyItemBean> items) {
		this.items = items;
	}
}
