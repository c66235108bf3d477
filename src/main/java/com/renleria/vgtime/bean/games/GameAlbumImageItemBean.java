package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * One picture of a game album. A video entry shows image_url as its still and opens
 * video_url when tapped.
 */
public class GameAlbumImageItemBean implements Serializable {
    public String image_url;
    public boolean is_video;
    public String video_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public boolean getIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
