package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * One platform of the game filter. isSelected is set on the client and not sent by the
 * server; object_id -1 is the local "all" entry.
 */
public class GameListPlatformItemBean implements Serializable {
    public int object_id;
    public String title;
    public boolean isSelected;

    public GameListPlatformItemBean(int object_id, String title, boolean isSelected) {
        this.object_id = object_id;
        this.title = title;
        this.isSelected = isSelected;
    }

    /**
     * Needed by fastjson, because the three-argument constructor removes the implicit one.
     */
    public GameListPlatformItemBean() {
    }

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
