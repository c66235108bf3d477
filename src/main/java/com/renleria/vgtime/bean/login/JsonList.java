package com.renleria.vgtime.bean.login;

/**
 * Holds the picture CDN's base address.
 */
public class JsonList {
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
