/*
 * Wraps one UserBaseBean reference; the setter stores the given object itself, with no checks.
 */
package com.renleria.vgtime.bean;

import com.renleria.vgtime.bean.users.UserBaseBean;

public class InvitationBean {
    UserBaseBean user;

    public UserBaseBean getUser() {
        return user;
    }

    public void setUser(UserBaseBean user) {
        this.user = user;
    }
}
