/*
 * The fields are package-private, so code in other packages reads them through the accessors.
 * userId and level read 0 when never set, and the class is not Serializable.
 */
package com.renleria.vgtime.bean.games;

/**
 * The site account linked to a PSN rank entry (PsnGameMedalRankItem.user).
 */
public class PsnGameMedalRankUserItem {
    int userId;
    String userName;
    int level;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
