/*
 * Holds one user row: id, name, avatar, the two follow counts and the follow relation to the
 * current user. Its public fields and plain accessors store and return values as they are; nothing
 * here changes one field when another is set.
 */
package com.renleria.vgtime.bean.channel;

import java.io.Serializable;

/**
 * A user entry (list type 7). relation is the follow state between the current user and this
 * one: following moves 1 to 2 and 3 to 4, unfollowing moves them back.
 */
public class ItemUserBean implements Serializable {
    /**
     * Every number here is a boxed Integer and stays null when its key is absent; unboxing a null
     * one, as in relation + 1, throws NullPointerException.
     */
    public Integer user_id;
    public String user_name;
    public String user_avatar;
    public Integer follow_count;
    public Integer follower_count;
    public Integer relation;

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public Integer getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(Integer follow_count) {
        this.follow_count = follow_count;
    }

    public Integer getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(Integer follower_count) {
        this.follower_count = follower_count;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        // Only writes relation; follow_count and follower_count keep their old values after a
        // follow or unfollow.
        this.relation = relation;
    }
}
