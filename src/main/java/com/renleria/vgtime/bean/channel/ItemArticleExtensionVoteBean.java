/*
 * Serializable vote record with a title, limits, flags and a list of item beans, each field public
 * and mirrored by a plain getter and setter. Nothing here checks the limits against the items or
 * the flags against each other.
 */
package com.renleria.vgtime.bean.channel;

import java.io.Serializable;
import java.util.List;

public class ItemArticleExtensionVoteBean  implements Serializable {
    public Integer object_id;
    public String title;
    /**
     * Boxed, so null when unset; getIntervals returns it as is.
     */
    public Integer intervals;
    /**
     * The getter and setter carry the same spelling, so a rename must change all three together.
     */
    public Integer maximun;
    public String tips;
    public String remark;
    /**
     * These three flags default to false when never set.
     */
    public boolean is_multiple;
    public boolean is_voted;
    public boolean is_expire;
    /**
     * Null until set; an empty list and a null list are distinct states here.
     */
    public List<ItemArticleExtensionVoteItemBean> items;

    public Integer getObject_id() {
        return object_id;
    }

    public void setObject_id(Integer object_id) {
        this.object_id = object_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getIntervals() {
        return intervals;
    }

    public void setIntervals(Integer intervals) {
        this.intervals = intervals;
    }

    public Integer getMaximun() {
        return maximun;
    }

    public void setMaximun(Integer maximun) {
        this.maximun = maximun;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean getIs_multiple() {
        return is_multiple;
    }

    public void setIs_multiple(boolean is_multiple) {
        this.is_multiple = is_multiple;
    }

    public boolean getIs_voted() {
        return is_voted;
    }

    public void setIs_voted(boolean is_voted) {
        this.is_voted = is_voted;
    }

    public boolean getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(boolean is_expire) {
        this.is_expire = is_expire;
    }

    public List<ItemArticleExtensionVoteItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemArticleExtensionVoteItemBean> items) {
        this.items = items;
    }
}
