package com.renleria.vgtime.bean;

import java.io.Serializable;

/**
 * One option of a VoteBean. isSelect is the user's current choice on the vote screen; the ids of
 * the selected options are what a vote submits.
 */
public class VoteItemBean implements Serializable {
    private int id;
    /**
     * The option's text.
     */
    private String title;
    /**
     * How many users chose the option so far.
     */
    private int count;
    private boolean isSelect;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }
}
