package com.renleria.vgtime.bean.userInfo;

import com.renleria.vgtime.bean.login.UserBeanDateUser;

/**
 * Answer of the old user-info request: status 1 carries the user's profile in date, any other
 * status is a failure described by error.
 */
public class UserInfoBean {
    private int status;
    private String error;
    private UserBeanDateUser date;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public UserBeanDateUser getDate() {
        return date;
    }

    public void setDate(UserBeanDateUser date) {
        this.date = date;
    }
}
