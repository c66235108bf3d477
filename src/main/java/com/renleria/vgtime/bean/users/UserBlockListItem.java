/*
 * Holds one blocked user's id, name and avatar as public fields with matching getters and setters,
 * so callers may read or write either way with the same effect.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;

/**
 * One user of the block list.
 */
public class UserBlockListItem implements Serializable {
    /**
     * When unset, user_id reads 0 and the name and avatar read null.
     */
    public int user_id;
    public String user_name;
    public String user_avatar;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
