package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * One game category of the game list filter. isSelected is set on the client, not sent by
 * the server; id -1 is the local "all" entry. Serializable, as the saved
 * filter lists are turned into text by StringUtils.List2String.
 */
public class GameTypeBean implements Serializable {
	private int id;
	private String name;
	private boolean isSelected;

	public GameTypeBean(int id, String name, boolean isSelected) {
		this.id = id;
		this.name = name;
		this.isSelected = isSelected;
	}

	/**
	 * Needed by fastjson, because the three-argument constructor removes the implicit one.
	 */
	public GameTypeBean() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
