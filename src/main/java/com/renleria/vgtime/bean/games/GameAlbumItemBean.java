/*
 * Public fields are mirrored by accessors. Because the class is Serializable, Java serialization
 * writes the list along with it, so the image bean type must stay Serializable as well.
 */
package com.renleria.vgtime.bean.games;

import java.io.Serializable;
import java.util.List;

/**
 * One album of a game: its title and its pictures.
 */
public class GameAlbumItemBean implements Serializable {
    public String title;
    public List<GameAlbumImageItemBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GameAlbumImageItemBean> getList() {
        return list;
    }

    public void setList(List<GameAlbumImageItemBean> list) {
        this.list = list;
    }
}
