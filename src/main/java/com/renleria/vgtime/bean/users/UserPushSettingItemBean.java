package com.renleria.vgtime.bean.users;

import java.io.Serializable;

/**
 * One push switch: id -1 is the local news push, the others come from the server. status is true
 * while the push is on.
 */
public class UserPushSettingItemBean implements Serializable {
    public int id;
    public String name;
    public boolean status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public UserPushSettingItemBean(int id, String name, boolean status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    /**
     * fastjson needs the no-argument constructor to build items from the server's list.
     */
    public UserPushSettingItemBean() {

    }
}
