/*
 * Holds a user's sign-in counts and one text value as a plain mutable Serializable record. Each
 * accessor only reads or writes its own public field, and unset counts read as 0.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;

public class UserSignInfoBean implements Serializable{
    public String history_in_today;
    /**
     * total_sign_count and week_sign_count are stored independently. Nothing checks that the
     * weekly count stays at or below the total.
     */
    public int total_sign_count;
    public int week_sign_count;

    public String getHistory_in_today() {
        return history_in_today;
    }

    public int getTotal_sign_count() {
        return total_sign_count;
    }

    public int getWeek_sign_count() {
        return week_sign_count;
    }

    public void setHistory_in_today(String history_in_today) {
        this.history_in_today = history_in_today;
    }

    public void setTotal_sign_count(int total_sign_count) {
        this.total_sign_count = total_sign_count;
    }

    public void setWeek_sign_count(int week_sign_count) {
        this.week_sign_count = week_sign_count;
    }
}
