package com.renleria.vgtime.bean.login;

/**
 * Answer of the picture-CDN request: when status is not 0, date.jsonList.webUrl is the base
 * address that picture names are appended to.
 */
public class GetPictrueCDNUrl {
    private int status;
    private Urldate date;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Urldate getDate() {
        return date;
    }

    public void setDate(Urldate date) {
        this.date = date;
    }
}
