/*
 * Adds a public is_blocked flag, with its getter and setter, to UserBaseBean_V3.
 */
package com.renleria.vgtime.bean.users;

public class UserBaseBean_Other extends UserBaseBean_V3 {

    public boolean is_blocked;

    public boolean getIs_blocked() {
        return is_blocked;
    }

    public void setIs_blocked(boolean is_blocked) {
        this.is_blocked = is_blocked;
    }
}
