package com.renleria.vgtime.bean.mycollect.myReply;

import com.renleria.vgtime.bean.reply.ReplyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The data part of a MyReplyBigBean. The list starts empty rather than null.
 */
public class MyReplySecondBean {
    private List<ReplyBean> list = new ArrayList<>();

    public List<ReplyBean> getList() {
        return list;
    }

    public void setList(List<ReplyBean> list) {
        this.list = list;
    }
}
