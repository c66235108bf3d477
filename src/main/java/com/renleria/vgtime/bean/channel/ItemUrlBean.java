package com.renleria.vgtime.bean.channel;

import java.io.Serializable;

/**
 * A link entry (list type 3): the address it opens.
 */
public class ItemUrlBean implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
