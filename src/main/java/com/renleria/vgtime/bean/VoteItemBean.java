package com.renleria.vgtime.bean;

import java.io.Serializable;

/**
 * One option of a VoteBean. isSelect is the user's current choice on the vote screen; the ids of
 * the selected options are what a vote submits.
 */
public class VoteItemBean implements Serializable {
    private int id;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }
}
