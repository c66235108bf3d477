/*
 * Describes one award entry with a cover, an integer id, a title, a remark text and a list of
 * award games; every property is a public field with a plain getter and setter, none of which
 * checks its input.
 */
package com.renleria.vgtime.bean.games;

import java.io.Serializable;
import java.util.List;

public class GameAwardItemBean implements Serializable {
    public String cover;
    public int object_id;
    public String title;
    public String remarker;
    public List<GameAwardGameListItemBean> list;

    public String getCover() {
        return cover;
    }

    public int getObject_id() {
        return object_id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarker() {
        return remarker;
    }

    /**
     * Returns the stored list itself, not a copy, and null until set.
     */
    public List<GameAwardGameListItemBean> getList() {
        return list;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRemarker(String remarker) {
        this.remarker = remarker;
    }

    public void setList(List<GameAwardGameListItemBean> list) {
        this.list = list;
    }


}
