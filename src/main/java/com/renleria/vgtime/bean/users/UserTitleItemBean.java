/*
 * Holds one title entry as a plain mutable Serializable record: a name, a numeric id and a
 * selected flag. It is built either with all three values or empty and then filled through the
 * setters.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;

public class UserTitleItemBean implements Serializable{
    public boolean is_selected;
    public String name;
    public int object_id;

    public boolean getIs_selected() {
        return is_selected;
    }

    public String getName() {
        return name;
    }

    public int getObject_id() {
        return object_id;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public UserTitleItemBean(boolean is_selected, String name, int object_id) {
        this.is_selected = is_selected;
        this.name = name;
        this.object_id = object_id;
    }

    /**
     * Needed because declaring the three-argument constructor removes Java's implicit no-argument
     * one. Without it, new UserTitleItemBean() would not compile and reflective no-argument
     * creation would fail. An instance made this way starts at false, null and 0.
     */
    public UserTitleItemBean(){

    }
}
