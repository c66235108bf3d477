package com.renleria.vgtime.bean.users;

import java.io.Serializable;

/**
 * Answer of a sign-in: totalCount is the number of days signed in so far, signCount the days
 * signed in this week (0 to 7).
 */
public class SignBean implements Serializable {
    public int totalCount;
    public int signCount;

    public int getTotalCount() {
        return totalCount;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
