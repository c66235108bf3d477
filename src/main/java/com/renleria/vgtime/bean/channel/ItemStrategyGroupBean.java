package com.renleria.vgtime.bean.channel;

import java.io.Serializable;
import java.util.List;

/**
 * A strategy (guide) group: its id, title, cover, article count, the number of recently updated
 * articles and the articles listed under it.
 */
public class ItemStrategyGroupBean implements Serializable {
    public Integer object_id;
    public String title;
    public String cover;
    public Integer count;
    /**
     * Boxed, so an absent value stays null; the badge shows only for a value above zero.
     */
    public Integer recent_update_count;
    public List<ItemArticleBean> list;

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

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getRecent_update_count() {
        return recent_update_count;
    }

    public void setRecent_update_count(Integer recent_update_count) {
        this.recent_update_count = recent_update_count;
    }

    public List<ItemArticleBean> getList() {
        return list;
    }

    public void setList(List<ItemArticleBean> list) {
        this.list = list;
    }
}
