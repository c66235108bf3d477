/*
 * Holds one user review of a game: the game bean, author details, creation time, moderation flags,
 * the review's score, duration and text, social counters and viewer flags, hot comments and
 * platforms. Every property is a public field with a getter and setter that pass it through
 * unchanged. Primitive fields read 0 or false when unset, while the Integer fields (score,
 * duration and the three counters) stay null, so code reading them must null-check before unboxing
 * or arithmetic. Its counter and flag fields share names and types with
 * GameReviewArticleDetailStatusBean, so each status field maps onto one here.
 */
package com.renleria.vgtime.bean.games;

import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.bean.comment.CommentListItemBean;

import java.io.Serializable;
import java.util.List;

public class GameReviewArticleDetailBean implements Serializable {
    public int object_id;
    public ItemGameBean game_object;
    public int user_id;
    public int user_level;
    public String user_name;
    public String user_avatar;
    public String user_wear_title;
    /**
     * A long with no unit stated here; it is stored as given and never converted.
     */
    public long create_at;
    /**
     * set_top_enable and set_excellent_enable are separate from is_top and is_excellent; nothing
     * links them, so is_top can be true while set_top_enable is false.
     */
    public boolean set_top_enable;
    public boolean set_excellent_enable;
    public boolean is_top;
    public boolean is_excellent;
    public boolean contains_spoiler;
    public String display_language_string;
    public String display_type_string;
    /**
     * Integer, not int: null when absent, and unboxing a null, e.g. int s = getUser_score(),
     * throws NullPointerException.
     */
    public Integer user_score;
    public Integer user_duration;
    public String user_comment;
    /**
     * Counters are Integer too, so a null count differs from 0; like_num + 1 on a null value
     * throws NullPointerException, so check first.
     */
    public Integer like_num;
    public Integer collect_num;
    public Integer reply_num;
    /**
     * is_liked and is_collected default to false when never set.
     */
    public boolean is_liked;
    public boolean is_collected;
    /**
     * type and status_type are plain ints with no meaning defined in this class; unset values read
     * 0.
     */
    public int type;
    public String share_url;
    public int status_type;
    /**
     * An int code whose values are not defined here; it reads 0 when unset.
     */
    public int user_relation;
    /**
     * Both lists keep the references passed in; either may be null, so iterate only after a null
     * check.
     */
    public List<CommentListItemBean> hot_comments;
    public List<GamePlatformListItemBean> platforms;

    public Integer getCollect_num() {
        return collect_num;
    }

    public boolean getContains_spoiler() {
        return contains_spoiler;
    }

    public long getCreate_at() {
        return create_at;
    }

    public String getDisplay_language_string() {
        return display_language_string;
    }

    public String getDisplay_type_string() {
        return display_type_string;
    }

    public ItemGameBean getGame_object() {
        return game_object;
    }

    public List<CommentListItemBean> getHot_comments() {
        return hot_comments;
    }

    public boolean getIs_collected() {
        return is_collected;
    }

    public boolean getIs_excellent() {
        return is_excellent;
    }

    public boolean getIs_liked() {
        return is_liked;
    }

    public boolean getIs_top() {
        return is_top;
    }

    /**
     * Returns the boxed value, possibly null; compare counts with equals rather than ==, since ==
     * on Integer compares references and only small cached values share one.
     */
    public Integer getLike_num() {
        return like_num;
    }

    public int getObject_id() {
        return object_id;
    }

    public List<GamePlatformListItemBean> getPlatforms() {
        return platforms;
    }

    public Integer getReply_num() {
        return reply_num;
    }

    public boolean getSet_excellent_enable() {
        return set_excellent_enable;
    }

    public boolean getSet_top_enable() {
        return set_top_enable;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getStatus_type() {
        return status_type;
    }

    public int getType() {
        return type;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_comment() {
        return user_comment;
    }

    public Integer getUser_duration() {
        return user_duration;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_relation() {
        return user_relation;
    }

    public Integer getUser_score() {
        return user_score;
    }

    public String getUser_wear_title() {
        return user_wear_title;
    }

    /**
     * Accepts null, which clears the count rather than setting it to 0.
     */
    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public void setContains_spoiler(boolean contains_spoiler) {
        this.contains_spoiler = contains_spoiler;
    }

    /**
     * Stores the value as given, with no unit conversion.
     */
    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public void setDisplay_language_string(String display_language_string) {
        this.display_language_string = display_language_string;
    }

    public void setDisplay_type_string(String display_type_string) {
        this.display_type_string = display_type_string;
    }

    public void setGame_object(ItemGameBean game_object) {
        this.game_object = game_object;
    }

    public void setHot_comments(List<CommentListItemBean> hot_comments) {
        this.hot_comments = hot_comments;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public void setLike_num(Integer like_num) {
        this.like_num = like_num;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setPlatforms(List<GamePlatformListItemBean> platforms) {
        this.platforms = platforms;
    }

    public void setReply_num(Integer reply_num) {
        this.reply_num = reply_num;
    }

    public void setSet_excellent_enable(boolean set_excellent_enable) {
        this.set_excellent_enable = set_excellent_enable;
    }

    public void setSet_top_enable(boolean set_top_enable) {
        this.set_top_enable = set_top_enable;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setStatus_type(int status_type) {
        this.status_type = status_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_comment(String user_comment) {
        this.user_comment = user_comment;
    }

    public void setUser_duration(Integer user_duration) {
        this.user_duration = user_duration;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_relation(int user_relation) {
        this.user_relation = user_relation;
    }

    public void setUser_score(Integer user_score) {
        this.user_score = user_score;
    }

    public void setUser_wear_title(String user_wear_title) {
        this.user_wear_title = user_wear_title;
    }
}
