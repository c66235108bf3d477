package com.renleria.vgtime.bean.channel;

import java.io.Serializable;
import java.util.List;

/**
 * An activity entry (list type 8): the tag id whose articles it opens, its title and the entries
 * shown in its horizontal row.
 */
public class ItemActivityBean implements Serializable {
    public Integer id;
    public String title;
    public List<ItemBean> list;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }
}
