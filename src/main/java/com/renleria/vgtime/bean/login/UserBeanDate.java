package com.renleria.vgtime.bean.login;

/**
 * The date part of a LoginBean, holding the user.
 */
public class UserBeanDate {
    private UserBeanDateUser user;

    public UserBeanDateUser getUser() {
        return user;
    }

    public void setUser(UserBeanDateUser user) {
        this.user = user;
    }
}
