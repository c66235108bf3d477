package com.renleria.vgtime.bean.channel;

import java.io.Serializable;
import java.util.List;

/**
 * A topic (subject) entry: its id, title, cover, description (remarker) and, when shown as a
 * horizontal row, the entries of that row.
 */
public class ItemTopicBean implements Serializable {
    public Integer object_id;
    public String title;
    public String cover;
    public String remarker;
    public List<ItemBean> list;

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
