/*
 * Holds one review's values in public fields with matching accessors. object_id and score read 0
 * when never set and the four text fields stay null, so a zero score cannot be told from a missing
 * one.
 */
package com.renleria.vgtime.bean.games;

import java.io.Serializable;

/**
 * One editorial review of a game (GameDetailBean.evaluations). object_id is the review
 * article's id.
 */
public class GameEvaluationItemBean implements Serializable {
    public int object_id;
    public String title;
    public String cover;
    /**
     * A float, so a score like 8.5 is kept whole; an int would truncate it to 8.
     */
    public float score;
    public String remark;
    public String user_name;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
