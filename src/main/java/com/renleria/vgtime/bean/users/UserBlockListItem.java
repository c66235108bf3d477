package com.renleria.vgtime.bean.users;

import java.io.Serializable;

/**
 * One user of the block list.
 */
public class UserBlockListItem implements Serializable {
    public int user_id;
    public String user_name;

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
}
