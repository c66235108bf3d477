/*
 * Serializable entry for one filter option: an integer object_id, a title and a selected flag,
 * each a public field with a pass-through getter and setter.
 */
package com.renleria.vgtime.bean.games;

import java.io.Serializable;

public class GameTopicListFilterItemBean implements Serializable {

    public int object_id;
    public boolean selected;
    public String title;

    public int getObject_id() {
        return object_id;
    }

    /**
     * The boolean getter uses a get prefix and pairs with setSelected on the same field.
     */
    public boolean getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
