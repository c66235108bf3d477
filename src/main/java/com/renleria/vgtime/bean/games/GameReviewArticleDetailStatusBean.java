/*
 * Carries a review's id, its like, collect and reply counts, the liked and collected flags and a
 * user relation code, all with the same names and types as the matching fields of
 * GameReviewArticleDetailBean. The counts are Integer and can be null, unlike the int id and
 * relation code, which read 0 when unset.
 */
package com.renleria.vgtime.bean.games;

import java.io.Serializable;

public class GameReviewArticleDetailStatusBean implements Serializable {

    public int object_id;
    /**
     * A null count is distinct from 0; check before unboxing, or a NullPointerException follows.
     */
    public Integer like_num;
    public Integer collect_num;
    public Integer reply_num;
    public boolean is_liked;
    public boolean is_collected;
    public int user_relation;

    public Integer getCollect_num() {
        return collect_num;
    }

    public boolean getIs_collected() {
        return is_collected;
    }

    public boolean getIs_liked() {
        return is_liked;
    }

    public Integer getLike_num() {
        return like_num;
    }

    public int getObject_id() {
        return object_id;
    }

    public Integer getReply_num() {
        return reply_num;
    }

    public int getUser_relation() {
        return user_relation;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public void setLike_num(Integer like_num) {
        this.like_num = like_num;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setReply_num(Integer reply_num) {
        this.reply_num = reply_num;
    }

    public void setUser_relation(int user_relation) {
        this.user_relation = user_relation;
    }


}
