/*
 * Holds a set of counts, ranks and strings for one user as a plain mutable Serializable record,
 * which UserBaseBean_V3 and UserBaseBean_V4 reference through their psn_user field. Each field is
 * public, and each accessor only reads or writes its own field. No totals, conversions or checks
 * are computed here. Unset ints and the float read as 0, and unset strings read as null.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization of this class needs nothing beyond
 * its own fields.
 */
public class UserPsnInfoBean implements Serializable {
    /**
     * completion_percent is a float, while medal_rate is held as a String. Any arithmetic on
     * medal_rate needs the caller to parse it, and that parsing fails on non-numeric text.
     */
    public float completion_percent;
    /**
     * copper, gold, silver and white are separate ints, and trophies_earned is its own field
     * rather than their sum. With 1, 2, 3 and 4 set, trophies_earned still reads whatever was last
     * set, or 0 if never set.
     */
    public int copper;
    public int game_completed;
    public int game_played;
    public int gold;
    public int hk_rank;
    /**
     * This is typed int, not boolean, so callers compare it with numbers. The class defines no
     * values for it.
     */
    public int is_paied;
    public int medal_level;
    public String medal_rate;
    public int points;
    public int possible_trophies;
    public String psn_avatar;              //psn id头像
    public String psn_id;                //psn id
    public String psn_url;
    public String rank_url;
    public String vg_avatar;
    public String vg_name;
    public int silver;
    public int trophies_earned;
    /**
     * status is a raw int with no named values here, and 0 is both its default and a possible
     * stored value.
     */
    public int status;
    /**
     * This is stored independently of the enclosing user record's user_id, and nothing here keeps
     * the two equal.
     */
    public int user_id;
    public int white;
    /**
     * world_rank and hk_rank default to 0. A bean whose ranks were never set cannot be told apart
     * from one holding a stored 0.
     */
    public int world_rank;

    public float getCompletion_percent() {
        return completion_percent;
    }

    public int getCopper() {
        return copper;
    }

    public int getGame_completed() {
        return game_completed;
    }

    public int getGame_played() {
        return game_played;
    }

    public int getGold() {
        return gold;
    }

    public int getHk_rank() {
        return hk_rank;
    }

    public int getIs_paied() {
        return is_paied;
    }

    public int getMedal_level() {
        return medal_level;
    }

    public String getMedal_rate() {
        return medal_rate;
    }

    public int getPoints() {
        return points;
    }

    public int getPossible_trophies() {
        return possible_trophies;
    }

    public String getPsn_avatar() {
        return psn_avatar;
    }

    public String getPsn_id() {
        return psn_id;
    }

    public String getPsn_url() {
        return psn_url;
    }

    public String getRank_url() {
        return rank_url;
    }

    public int getSilver() {
        return silver;
    }

    public int getStatus() {
        return status;
    }

    public int getTrophies_earned() {
        return trophies_earned;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVg_avatar() {
        return vg_avatar;
    }

    public String getVg_name() {
        return vg_name;
    }

    public int getWhite() {
        return white;
    }

    public int getWorld_rank() {
        return world_rank;
    }

    public void setCompletion_percent(float completion_percent) {
        this.completion_percent = completion_percent;
    }

    public void setCopper(int copper) {
        this.copper = copper;
    }

    public void setGame_completed(int game_completed) {
        this.game_completed = game_completed;
    }

    public void setGame_played(int game_played) {
        this.game_played = game_played;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setHk_rank(int hk_rank) {
        this.hk_rank = hk_rank;
    }

    public void setIs_paied(int is_paied) {
        this.is_paied = is_paied;
    }

    public void setMedal_level(int medal_level) {
        this.medal_level = medal_level;
    }

    public void setMedal_rate(String medal_rate) {
        this.medal_rate = medal_rate;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPossible_trophies(int possible_trophies) {
        this.possible_trophies = possible_trophies;
    }

    public void setPsn_avatar(String psn_avatar) {
        this.psn_avatar = psn_avatar;
    }

    public void setPsn_id(String psn_id) {
        this.psn_id = psn_id;
    }

    public void setPsn_url(String psn_url) {
        this.psn_url = psn_url;
    }

    public void setRank_url(String rank_url) {
        this.rank_url = rank_url;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrophies_earned(int trophies_earned) {
        this.trophies_earned = trophies_earned;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVg_avatar(String vg_avatar) {
        this.vg_avatar = vg_avatar;
    }

    public void setVg_name(String vg_name) {
        this.vg_name = vg_name;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public void setWorld_rank(int world_rank) {
        this.world_rank = world_rank;
    }
}
