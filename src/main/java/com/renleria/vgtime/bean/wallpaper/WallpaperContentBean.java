package com.renleria.vgtime.bean.wallpaper;

import java.io.Serializable;

/**
 * A wallpaper of the history list: its id, the date it was the daily wallpaper, the picture
 * address and its description.
 */
public class WallpaperContentBean implements Serializable {
    public int wallpaper_id;
    public String date;
    public String picture;
    public String description;

    public int getWallpaper_id() {
        return wallpaper_id;
    }

    public void setWallpaper_id(int wallpaper_id) {
        this.wallpaper_id = wallpaper_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
