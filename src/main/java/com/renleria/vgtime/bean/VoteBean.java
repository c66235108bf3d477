/*
 * Serializable vote record holding an id, title, remark, day count, three boolean flags and a list
 * of VoteItemBean entries. All state is private and passes straight through plain getters and
 * setters, with no checks or derived values.
 */
package com.renleria.vgtime.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoteBean implements Serializable {
    private int id;
    private String title;
    private String remark;
    private int day;
    private boolean isMult;
    private boolean isVote;
    private boolean isexpired;
    /**
     * Starts as an empty ArrayList, so getItemList returns a usable empty list until setItemList
     * replaces it. setItemList keeps the caller's list object itself, so later changes made
     * through either reference show up in both.
     */
    private List<VoteItemBean> itemList = new ArrayList<>();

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean getIsMult() {
        return isMult;
    }

    public void setIsMult(boolean mult) {
        isMult = mult;
    }

    public boolean getIsVote() {
        return isVote;
    }

    public void setIsVote(boolean vote) {
        isVote = vote;
    }

    public boolean getIsexpired() {
        return isexpired;
    }

    public void setIsexpired(boolean isexpired) {
        this.isexpired = isexpired;
    }

    public List<VoteItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<VoteItemBean> itemList) {
        this.itemList = itemList;
    }
}
