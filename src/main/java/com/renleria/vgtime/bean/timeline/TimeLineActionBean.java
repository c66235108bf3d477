package com.renleria.vgtime.bean.timeline;

import java.io.Serializable;

/**
 * The current user's action on a post or game; type is the kind of action.
 */
public class TimeLineActionBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
