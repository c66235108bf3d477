package com.renleria.vgtime.bean.users;

import java.io.Serializable;

/**
 * A badge a user owns. is_selected marks the badges the user wears next to the name; cover is the
 * badge picture's address.
 */
public class BadgeBean implements Serializable {
    public int id;
    public String name;
    /**
     * Whether the user has earned the badge; a list of all badges also holds the ones not earned
     * yet.
     */
    public boolean is_got;
    public boolean is_selected;
    public String cover;

    public boolean getIs_selected() {
        return is_selected;
    }

    public String getCover() {
        return cover;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIs_got() {
        return is_got;
    }

    public void setIs_got(boolean is_got) {
        this.is_got = is_got;
    }
}
