/*
 * Carries a list of PlatformList items that starts empty, so getPlatformList returns a list unless
 * setPlatformList passes null.
 */
package com.renleria.vgtime.bean.saleplatform;

import java.util.ArrayList;
import java.util.List;

public class PlatformBeanDate {
	private List<PlatformList> platformList=new ArrayList<PlatformList>();
	public List<PlatformList> getPlatformList() {
		return platformList;
	}
	public void setPlatformList(List<PlatformList> platformList) {
		this.platformList = platformList;
	}
}
