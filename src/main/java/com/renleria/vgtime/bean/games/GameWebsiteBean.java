package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * A game's official website: the text to show and its link.
 */
public class GameWebsiteBean implements Serializable {
    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
