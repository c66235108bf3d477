package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * One strategy article of a strategy group; object_id is the article's id.
 */
public class GameSubjectItemBean implements Serializable {
    public int object_id;
    public String title;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
