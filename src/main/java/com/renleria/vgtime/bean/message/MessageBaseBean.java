/*
 * Serializable pair of a PrivateMessageListItemBean and its UserBaseBean, kept in private fields
 * reachable only through the getters and setters. Both stay null until set, and the setters store
 * references without copying.
 */
package com.renleria.vgtime.bean.message;

import com.renleria.vgtime.bean.users.UserBaseBean;

import java.io.Serializable;

public class MessageBaseBean implements Serializable {
    private PrivateMessageListItemBean message;
    private UserBaseBean user;

    public PrivateMessageListItemBean getMessage() {
        return message;
    }

    public UserBaseBean getUser() {
        return user;
    }

    public void setMessage(PrivateMessageListItemBean message) {
        this.message = message;
    }

    public void setUser(UserBaseBean user) {
        this.user = user;
    }
}
