/*
 * Holds one user's profile as a plain mutable record. It carries every field of UserBaseBean_V3
 * under the same names, with follow_users typed to this class, plus extra flags, social ids,
 * cover, title and award data, and an invitation code. The two classes share no supertype, so
 * moving data between them means copying each field. Every field is public, and each accessor only
 * reads or writes one field. Unset fields keep Java defaults: 0, false or null.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;
import java.util.List;

/**
 * The accessors keep the fields' underscores, so JavaBeans introspection derives property names
 * equal to the field names. getBandCode and setBandCode yield bandCode, which also matches its
 * field.
 */
public class UserBaseBean_V4 implements Serializable {
    public String area;
    public String email;
    public String mobile;

    public float experience_percent;
    public int follow_count;
    public int follower_count;
    public int level;
    public int paid_count;
    public int relation;
    public int subscription_count;
    public boolean is_sign_in_today;
    /**
     * is_nickname_can_modify is only stored. setUser_name and the public user_name field change
     * the name whatever this flag holds.
     */
    public boolean is_answered;
    public boolean is_nickname_can_modify;
    public int timeline_count;
    public String user_avatar;              //用户头像
    public String user_name;                //用户名
    public int user_id;                  //用户id
    public int gender;                  //性别
    public int game_wantplay_count;     //游戏想玩
    public int game_playing_count;      //游戏在玩
    public int game_complete_count;    //游戏完成
    public int game_played_count;      //游戏玩过的
    public int verify_type;
    public String verify_info;
    public boolean is_bind_qq;
    public boolean is_bind_sina;
    public boolean is_bind_wechat;
    public String token;

    public List<UserBaseBean_V4> follow_users;
    public int award_count;
    /**
     * user_level is an int kept apart from level, and neither is computed from the other.
     */
    public int liked_count;
    public int user_level;

    public UserPsnInfoBean psn_user;
    public String user_cover;
    /**
     * user_wear_title is a separate string, not derived from current_title or title_list. Updating
     * any one of them leaves the others unchanged.
     */
    public String user_wear_title;
    public boolean is_blocked;
    /**
     * The qq_id, sina_id and wechat_id strings are stored apart from the matching is_bind_ flags,
     * and nothing ties them together. A flag can be true while its id is null, and the reverse is
     * also possible.
     */
    public String qq_id;
    public String sina_id;
    public String wechat_id;
    /**
     * Each entry carries its own is_selected flag. Nothing here ensures that exactly one entry is
     * selected, or that current_title is one of the entries.
     */
    public List<UserTitleItemBean> title_list;
    /**
     * award_count is stored separately and is not this list's size. For this bean to serialize,
     * the assigned lists and every element in them must be serializable, otherwise
     * ObjectOutputStream throws NotSerializableException.
     */
    public List<BadgeBean> award_list;
    public UserTitleItemBean current_title;                      //当前装备称号
    /**
     * The invitation code this user registered with or bound later, as bandCode in the first
     * version; null while none is bound.
     */
    public String bandCode;


    public String getArea() {
        return area;
    }

    public int getAward_count() {
        return award_count;
    }

    public List<BadgeBean> getAward_list() {
        return award_list;
    }

    /**
     * Reads user_cover, the same field getUser_cover returns. There is no setCover, so
     * introspection reports a read-only cover property alongside the read-write user_cover one.
     */
    public String getCover() {
        return user_cover;
    }

    public UserTitleItemBean getCurrent_title() {
        return current_title;
    }

    public String getEmail() {
        return email;
    }

    public float getExperience_percent() {
        return experience_percent;
    }

    public int getFollow_count() {
        return follow_count;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean.
     */
    public List<UserBaseBean_V4> getFollow_users() {
        return follow_users;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public int getGame_complete_count() {
        return game_complete_count;
    }

    public int getGame_played_count() {
        return game_played_count;
    }

    public int getGame_playing_count() {
        return game_playing_count;
    }

    public int getGame_wantplay_count() {
        return game_wantplay_count;
    }

    public int getGender() {
        return gender;
    }

    public boolean getIs_answered() {
        return is_answered;
    }

    public boolean getIs_bind_qq() {
        return is_bind_qq;
    }

    public boolean getIs_bind_sina() {
        return is_bind_sina;
    }

    public boolean getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public boolean getIs_blocked() {
        return is_blocked;
    }

    public boolean getIs_nickname_can_modify() {
        return is_nickname_can_modify;
    }

    public boolean getIs_sign_in_today() {
        return is_sign_in_today;
    }

    public int getLevel() {
        return level;
    }

    public int getLiked_count() {
        return liked_count;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPaid_count() {
        return paid_count;
    }

    public UserPsnInfoBean getPsn_user() {
        return psn_user;
    }

    public String getQq_id() {
        return qq_id;
    }

    public int getRelation() {
        return relation;
    }

    public String getSina_id() {
        return sina_id;
    }

    public int getSubscription_count() {
        return subscription_count;
    }

    public int getTimeline_count() {
        return timeline_count;
    }

    public List<UserTitleItemBean> getTitle_list() {
        return title_list;
    }

    public String getToken() {
        return token;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_cover() {
        return user_cover;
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

    public String getUser_wear_title() {
        return user_wear_title;
    }

    public String getVerify_info() {
        return verify_info;
    }

    public int getVerify_type() {
        return verify_type;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAward_count(int award_count) {
        this.award_count = award_count;
    }

    public void setAward_list(List<BadgeBean> award_list) {
        this.award_list = award_list;
    }

    /**
     * Replaces only the reference. It does not touch any is_selected flag in title_list, nor
     * user_wear_title.
     */
    public void setCurrent_title(UserTitleItemBean current_title) {
        this.current_title = current_title;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExperience_percent(float experience_percent) {
        this.experience_percent = experience_percent;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public void setFollow_users(List<UserBaseBean_V4> follow_users) {
        this.follow_users = follow_users;
    }

    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    public void setGame_complete_count(int game_complete_count) {
        this.game_complete_count = game_complete_count;
    }

    public void setGame_played_count(int game_played_count) {
        this.game_played_count = game_played_count;
    }

    public void setGame_playing_count(int game_playing_count) {
        this.game_playing_count = game_playing_count;
    }

    public void setGame_wantplay_count(int game_wantplay_count) {
        this.game_wantplay_count = game_wantplay_count;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIs_answered(boolean is_answered) {
        this.is_answered = is_answered;
    }

    public void setIs_bind_qq(boolean is_bind_qq) {
        this.is_bind_qq = is_bind_qq;
    }

    public void setIs_bind_sina(boolean is_bind_sina) {
        this.is_bind_sina = is_bind_sina;
    }

    public void setIs_bind_wechat(boolean is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public void setIs_blocked(boolean is_blocked) {
        this.is_blocked = is_blocked;
    }

    public void setIs_nickname_can_modify(boolean is_nickname_can_modify) {
        this.is_nickname_can_modify = is_nickname_can_modify;
    }

    public void setIs_sign_in_today(boolean is_sign_in_today) {
        this.is_sign_in_today = is_sign_in_today;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiked_count(int liked_count) {
        this.liked_count = liked_count;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPaid_count(int paid_count) {
        this.paid_count = paid_count;
    }

    public void setPsn_user(UserPsnInfoBean psn_user) {
        this.psn_user = psn_user;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setSina_id(String sina_id) {
        this.sina_id = sina_id;
    }

    public void setSubscription_count(int subscription_count) {
        this.subscription_count = subscription_count;
    }

    public void setTimeline_count(int timeline_count) {
        this.timeline_count = timeline_count;
    }

    /**
     * Replaces only the list reference. current_title is left as it was and may point to an entry
     * that is no longer in the new list.
     */
    public void setTitle_list(List<UserTitleItemBean> title_list) {
        this.title_list = title_list;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_cover(String user_cover) {
        this.user_cover = user_cover;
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

    public void setUser_wear_title(String user_wear_title) {
        this.user_wear_title = user_wear_title;
    }

    public void setVerify_info(String verify_info) {
        this.verify_info = verify_info;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public String getBandCode() {
        return bandCode;
    }

    public void setBandCode(String bandCode) {
        this.bandCode = bandCode;
    }
}
