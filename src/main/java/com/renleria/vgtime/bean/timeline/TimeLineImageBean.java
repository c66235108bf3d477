package com.renleria.vgtime.bean.timeline;

import java.io.Serializable;

/**
 * An image of a post or game: its address.
 */
public class TimeLineImageBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
