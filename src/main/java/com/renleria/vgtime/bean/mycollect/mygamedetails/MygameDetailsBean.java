package com.renleria.vgtime.bean.mycollect.mygamedetails;

/**
 * Answer of the game detail request: status 0 is a failure described by error, any other status
 * carries the game in date.
 */
public class MygameDetailsBean {
    private int status;
    private String error;
    private MygameDetailData date;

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

    public MygameDetailData getDate() {
        return date;
    }

    public void setDate(MygameDetailData date) {
        this.date = date;
    }
}
