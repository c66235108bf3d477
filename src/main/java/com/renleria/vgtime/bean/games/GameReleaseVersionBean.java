package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * One released version of a game: version name, release time and notes as sent, and the
 * download size text.
 */
public class GameReleaseVersionBean implements Serializable {
    public String version;
    public String release_datetime;
    public String content;
    public String size;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRelease_datetime() {
        return release_datetime;
    }

    public void setRelease_datetime(String release_datetime) {
        this.release_datetime = release_datetime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
