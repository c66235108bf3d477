package com.renleria.vgtime.bean.users;

import java.io.Serializable;

/**
 * A badge a user owns. is_selected marks the badges the user wears next to the name; cover is the
 * badge picture's address.
 */
public class BadgeBean implements Serializable {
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
}
