/*
 * Keeps four text values in public fields with matching accessors, each null until set. Every
 * field is a String, so the whole object can be written with Java serialization.
 */
package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * What a strategy set is shared with (the share_object of the strategy set response).
 */
public class GameStrategyGroupShareBean implements Serializable {
    public String title;
    public String content;
    /**
     * Kept as plain text; nothing here parses or checks the link.
     */
    public String url;
    public String cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
