package com.renleria.vgtime.bean.login;

/**
 * Answer of the old login and register requests: status 0 is a failure described by error,
 * any other status carries the logged-in user in date.
 */
public class LoginBean {
    private int status;
    private String error;
    private UserBeanDate date;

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

    public UserBeanDate getDate() {
        return date;
    }

    public void setDate(UserBeanDate date) {
        this.date = date;
    }
}
