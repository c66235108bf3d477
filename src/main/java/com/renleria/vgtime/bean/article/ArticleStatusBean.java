/*
 * Serializable snapshot of an article's interaction state: collect, like and reply counts, the
 * collected and liked flags, and a relation value. The counts and relation are boxed Integers that
 * stay null until set, so unboxing an unset one throws NullPointerException. The two booleans
 * default to false.
 */
package com.renleria.vgtime.bean.article;

import java.io.Serializable;

public class ArticleStatusBean implements Serializable {

    public Integer collect_num;
    public boolean is_collected;
    public Integer user_relation;
    public boolean is_liked;
    public Integer like_num;
    public Integer reply_num;

    /**
     * Returns null, not 0, when the count was never set.
     */
    public Integer getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public boolean getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    /**
     * The relation is returned as a raw Integer code; this class gives no meaning to its values.
     */
    public Integer getUser_relation() {
        return user_relation;
    }

    public void setUser_relation(Integer user_relation) {
        this.user_relation = user_relation;
    }

    /**
     * False unless set, so a status built without this field reads as not liked.
     */
    public boolean getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public Integer getLike_num() {
        return like_num;
    }

    public void setLike_num(Integer like_num) {
        this.like_num = like_num;
    }

    public Integer getReply_num() {
        return reply_num;
    }

    public void setReply_num(Integer reply_num) {
        this.reply_num = reply_num;
    }
}
