/*
 * Serializable review record nesting a platform bean and a full game record. Only some fields have
 * accessors; reply_num, create_at, user_id, user_score, is_liked, user_comment and
 * display_language_string are reachable only through their public fields.
 */
package com.renleria.vgtime.bean.channel;

import java.io.Serializable;

public class ItemGameReviewBean implements Serializable {
    public Integer reply_num;
    public Integer object_id;
    public Integer like_num;
    /**
     * Boxed Long, so an unset time is null, unlike the primitive create_at in the article record.
     */
    public Long create_at;
    public String display_type_string;
    public Integer type;
    public String status_type;
    public String user_avatar;
    public String user_name;
    public Integer user_id;
    /**
     * Boxed and null when unset; no getter exists, so callers read the field and must check for
     * null before unboxing.
     */
    public Integer user_score;
    /**
     * Primitive, so false when unset.
     */
    public boolean is_liked;
    public String user_comment;
    public String display_language_string;
    public ItemGameReviewPlatformBean platform;
    /**
     * Nested game record; when present, its getItemType follows its own displayType, which
     * defaults to 0.
     */
    public ItemGameBean game_object;

    public Integer getObject_id() {
        return object_id;
    }

    public void setObject_id(Integer object_id) {
        this.object_id = object_id;
    }

    public Integer getLike_num() {
        return like_num;
    }

    public void setLike_num(Integer like_num) {
        this.like_num = like_num;
    }

    public String getDisplay_type_string() {
        return display_type_string;
    }

    public void setDisplay_type_string(String display_type_string) {
        this.display_type_string = display_type_string;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getStatus_type() {
        return status_type;
    }

    public void setStatus_type(String status_type) {
        this.status_type = status_type;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public ItemGameReviewPlatformBean getPlatform() {
        return platform;
    }

    public void setPlatform(ItemGameReviewPlatformBean platform) {
        this.platform = platform;
    }

    public ItemGameBean getGame_object() {
        return game_object;
    }

    public void setGame_object(ItemGameBean game_object) {
        this.game_object = game_object;
    }
}
