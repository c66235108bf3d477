package com.renleria.vgtime.bean.saleplatform;

/**
 * One platform of the sale list's platform grid.
 */
public class PlatformList {
	private int id;
	private String name;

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
}
