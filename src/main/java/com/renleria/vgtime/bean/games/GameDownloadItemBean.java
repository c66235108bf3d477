package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * One place to get a game: the channel's name, the price text shown for it and its link.
 */
public class GameDownloadItemBean implements Serializable {
    public String channel_title;
    public String price;
    public String url;

    public String getChannel_title() {
        return channel_title;
    }

    public void setChannel_title(String channel_title) {
        this.channel_title = channel_title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
