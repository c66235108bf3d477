package com.renleria.vgtime.bean.reply;

import java.util.List;

/**
 * One row of the reply screen: the main reply and the floor replies under it.
 */
public class ReplyListBean {
	private ReplyBean replyBean;
	private List<ReplyBean> list;

	public ReplyBean getReplyBean() {
		return replyBean;
	}

	public void setReplyBean(ReplyBean replyBean) {
		this.replyBean = replyBean;
	}

	public List<ReplyBean> getList() {
		return list;
	}

	public void setList(List<ReplyBean> list) {
		this.list = list;
	}
}
