/*
 * Serializable question record holding an object_id, a title and a list of QuesOptionItemBean
 * options. getOptions returns the stored list itself, so edits through it change this bean, and a
 * list that was never set comes back null.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;
import java.util.List;

public class QuesBean implements Serializable {
    public int object_id;
    public String title;
    public List<QuesOptionItemBean> options;

    public int getObject_id() {
        return object_id;
    }

    public List<QuesOptionItemBean> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setOptions(List<QuesOptionItemBean> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
