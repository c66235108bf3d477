package com.renleria.vgtime.bean.init;

import java.io.Serializable;

/**
 * An advertisement, as shown in the home list's ad row and in the ad dialog. url is where a tap
 * leads; appPic is the list picture and webPic the dialog picture.
 */
public class AdvertisingBean implements Serializable {
    public int id;
    public String title;
    public String url;
    public String appPic;
    public String webPic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getWebPic() {
        return webPic;
    }

    public void setWebPic(String webPic) {
        this.webPic = webPic;
    }
}
