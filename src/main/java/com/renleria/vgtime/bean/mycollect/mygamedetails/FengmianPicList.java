package com.renleria.vgtime.bean.mycollect.mygamedetails;

/**
 * One cover picture of an atlas.
 */
public class FengmianPicList {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
