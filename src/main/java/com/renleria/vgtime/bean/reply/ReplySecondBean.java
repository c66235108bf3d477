/*
 * Wraps nested ReplyBean lists, null until setList is called; toString embeds the list's own
 * string form.
 */
package com.renleria.vgtime.bean.reply;

import java.util.List;

public class ReplySecondBean {
	private List<List<ReplyBean>> list;

	public List<List<ReplyBean>> getList() {
		return list;
	}

	public void setList(List<List<ReplyBean>> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "ReplySecondBean [list=" + list + "]";
	}

	
	
	
}
