package com.renleria.vgtime.bean.games;

import java.io.Serializable;
import java.util.List;

/**
 * One game topic of a topic list. Passed whole to the topic detail screen as an Intent
 * extra, so it is Serializable. title, cover and remarker are what the topic rows show.
 */
public class GameTopicListItemBean implements Serializable {
    public int object_id;
    public String title;
    public String cover;
    public String remarker;
    /**
     * The filter entries of the topic, offered by the topic filter popup.
     */
    public List<GameTopicListFilterItemBean> filter_list;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public List<GameTopicListFilterItemBean> getFilter_list() {
        return filter_list;
    }

    public void setFilter_list(List<GameTopicListFilterItemBean> filter_list) {
        this.filter_list = filter_list;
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
}
