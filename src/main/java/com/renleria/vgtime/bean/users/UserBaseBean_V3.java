/*
 * Holds one user's profile as a plain mutable record. Every field is public, and each getter or
 * setter only reads or writes its matching field, with no checks, copying or derived values.
 * Fields never set keep Java defaults: counts read as 0, flags as false, and strings, the list and
 * the nested record as null. Callers therefore cannot tell an absent value from a real 0 or false
 * through this class. Nested data comes through follow_users and psn_user, and UserPsnInfoBean is
 * also Serializable, so the whole graph can go through standard Java serialization.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;
import java.util.List;

/**
 * The accessors keep the fields' underscores, for example getUser_name and getIs_bind_qq.
 * JavaBeans introspection therefore derives property names equal to the field names. Renaming a
 * field without renaming its accessors makes the field name and the property name diverge.
 */
public class UserBaseBean_V3 implements Serializable {
    public String area;
    public String email;
    public String mobile;

    public float experience_percent;
    /**
     * follow_count and follower_count are stored numbers, not counts of follow_users, and nothing
     * here reconciles them. A follow_users list of 3 entries can sit beside a follow_count of 120.
     */
    public int follow_count;
    public int follower_count;
    public int level;
    public int paid_count;
    /**
     * relation, gender and verify_type are raw ints with no named values or range checks in this
     * class. Whatever int is set is returned unchanged, so the meaning of each value must be
     * agreed elsewhere.
     */
    public int relation;
    public int subscription_count;
    public boolean is_sign_in_today;
    public int timeline_count;
    public String user_avatar;              //用户头像
    public String user_name;                //用户名
    public int user_id;                  //用户id
    public int gender;                  //性别
    /**
     * The four game counts are independent ints, and nothing keeps them consistent with one
     * another. For example, game_complete_count may exceed game_played_count.
     */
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

    /**
     * Each element is another full record of this same class and may carry its own follow_users
     * and psn_user. For this bean to serialize, the List object assigned here must be
     * serializable, otherwise ObjectOutputStream throws NotSerializableException.
     */
    public List<UserBaseBean_V3> follow_users;
    public int award_count;

    /**
     * This stays null until set, so callers must null-check it before reading nested fields.
     */
    public UserPsnInfoBean psn_user;

    public String getArea() {
        return area;
    }

    public int getAward_count() {
        return award_count;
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

    public List<UserBaseBean_V3> getFollow_users() {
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

    /**
     * This uses the getIs_ form rather than isX. Introspection still accepts a get prefix for a
     * boolean and reports a property named is_bind_qq; the other getIs_ methods work the same way.
     */
    public boolean getIs_bind_qq() {
        return is_bind_qq;
    }

    public boolean getIs_bind_sina() {
        return is_bind_sina;
    }

    public boolean getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public boolean getIs_sign_in_today() {
        return is_sign_in_today;
    }

    public int getLevel() {
        return level;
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

    public int getRelation() {
        return relation;
    }

    public int getSubscription_count() {
        return subscription_count;
    }

    public int getTimeline_count() {
        return timeline_count;
    }

    public String getToken() {
        return token;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVerify_info() {
        return verify_info;
    }

    public int getVerify_type() {
        return verify_type;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAward_count(int award_count) {
        this.award_count = award_count;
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

    /**
     * Stores the caller's list reference, not a copy. Later changes to that list, and changes made
     * through getFollow_users, show up in this bean. Passing null clears the list.
     */
    public void setFollow_users(List<UserBaseBean_V3> follow_users) {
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

    public void setIs_bind_qq(boolean is_bind_qq) {
        this.is_bind_qq = is_bind_qq;
    }

    public void setIs_bind_sina(boolean is_bind_sina) {
        this.is_bind_sina = is_bind_sina;
    }

    public void setIs_bind_wechat(boolean is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public void setIs_sign_in_today(boolean is_sign_in_today) {
        this.is_sign_in_today = is_sign_in_today;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setSubscription_count(int subscription_count) {
        this.subscription_count = subscription_count;
    }

    public void setTimeline_count(int timeline_count) {
        this.timeline_count = timeline_count;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVerify_info(String verify_info) {
        this.verify_info = verify_info;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }
}
