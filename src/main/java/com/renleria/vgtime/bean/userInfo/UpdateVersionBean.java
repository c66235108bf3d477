package com.renleria.vgtime.bean.userInfo;

/**
 * Answer of the old version check: when status is not 0, date is the latest version record
 * (comp 0 = up to date, 1 = optional update, 2 = forced update), otherwise error says why.
 */
public class UpdateVersionBean {
    private int status;
    private String error;
    private com.renleria.vgtime.bean.init.UpdateVersionBean date;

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

    public com.renleria.vgtime.bean.init.UpdateVersionBean getDate() {
        return date;
    }

    public void setDate(com.renleria.vgtime.bean.init.UpdateVersionBean date) {
        this.date = date;
    }
}
