package com.renleria.vgtime.bean.topic;

import com.renleria.vgtime.bean.channel.ItemBean;

import java.util.List;

/**
 * A topic's detail in both shapes the server has used. The older reply carries retcode and message
 * next to subject (the topic) and data (one page of its articles). The newer one is the data of a
 * ServerBaseBean: the topic's own object_id, title, cover and remarker, with list holding one page
 * of its entries.
 */
public class TopicDetailBean {
    private int retcode;
    private String message;
    private TopicBean subject;
    private List<TopicItemBean> data;

    private Integer object_id;
    private String title;
    private String cover;
    private String remarker;
    private List<ItemBean> list;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TopicBean getSubject() {
        return subject;
    }

    public void setSubject(TopicBean subject) {
        this.subject = subject;
    }

    public List<TopicItemBean> getData() {
        return data;
    }

    public void setData(List<TopicItemBean> data) {
        this.data = data;
    }

    public Integer getObject_id() {
        return object_id;
    }

    public void setObject_id(Integer object_id) {
        this.object_id = object_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRemarker() {
        return remarker;
    }

    public void setRemarker(String remarker) {
        this.remarker = remarker;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }
}
