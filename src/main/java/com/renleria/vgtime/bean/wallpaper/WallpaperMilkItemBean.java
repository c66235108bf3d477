package com.renleria.vgtime.bean.wallpaper;

import java.io.Serializable;

/**
 * A sign-in picture of the history list: its id, title and image address.
 */
public class WallpaperMilkItemBean implements Serializable {
    /**
     * Boxed, so an absent id stays null.
     */
    public Integer object_id;
    public String title;
    public String image;

    public Integer getObject_id() {
        return object_id;
    }

    public void setObject_id(Integer object_id) {
        this.object_id = object_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
