package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * One game topic of a topic list. Passed whole to the topic detail screen as an Intent
 * extra, so it is Serializable.
 */
public class GameTopicListItemBean implements Serializable {
    public int object_id;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }
}
