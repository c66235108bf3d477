/*
 * Carries SaleGameListByDay entries in a list created empty at construction; setSaleGameListByDay
 * stores the caller's list reference itself, so later changes to that list show through here.
 */
package com.renleria.vgtime.bean.saleplatform;

import java.util.ArrayList;
import java.util.List;

public class SaleGameListData {
	private List<SaleGameListByDay> saleGameListByDay=new ArrayList<SaleGameListByDay>();

	public List<SaleGameListByDay> getSaleGameListByDay() {
		return saleGameListByDay;
	}

	public void setSaleGameListByDay(List<SaleGameListByDay> saleGameListByDay) {
		this.saleGameListByDay = saleGameListByDay;
	}
	
	
}
