package com.renleria.vgtime.bean.post;

/**
 * Reply data of a picture upload: the address of the stored picture.
 */
public class UploadPicBean {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
