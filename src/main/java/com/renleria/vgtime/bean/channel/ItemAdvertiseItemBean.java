package com.renleria.vgtime.bean.channel;

import java.io.Serializable;

/**
 * The ad placed in an article: its id, the channel it belongs to, its title, the link it opens
 * and its picture. Keys are camel case, as in the other ad objects.
 */
public class ItemAdvertiseItemBean implements Serializable {
    public int id;
    public int channelId;
    public String title;
    public String url;
    public String appPic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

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

    public String getAppPic() {
        return appPic;
    }

    public void setAppPic(String appPic) {
        this.appPic = appPic;
    }
}
