package com.renleria.vgtime.bean.login;

/**
 * Answer of the start-page request: when status is not 0, date.img is the start picture's
 * address, otherwise error says why.
 */
public class WelcomeBean {
    private int status;
    private String error;
    private WelcomeBeanDate date;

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

    public WelcomeBeanDate getDate() {
        return date;
    }

    public void setDate(WelcomeBeanDate date) {
        this.date = date;
    }
}
