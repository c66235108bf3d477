package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * One category of the game filter. isSelected is set on the client and not sent by the
 * server; id -1 is the local "all" entry.
 */
public class GameFilterCommonItemBean implements Serializable {
    public int id;
    public String name;
    public boolean isSelected;

    public GameFilterCommonItemBean(int id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    /**
     * Needed by fastjson, because the three-argument constructor removes the implicit one.
     */
    public GameFilterCommonItemBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
