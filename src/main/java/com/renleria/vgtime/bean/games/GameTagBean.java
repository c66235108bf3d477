package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * A tag on a game. is_attached tells whether the signed-in user has put this tag on the
 * game.
 */
public class GameTagBean implements Serializable {
    public int id;
    public String title;
    public boolean is_attached;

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

    public boolean getIs_attached() {
        return is_attached;
    }

    public void setIs_attached(boolean is_attached) {
        this.is_attached = is_attached;
    }
}
