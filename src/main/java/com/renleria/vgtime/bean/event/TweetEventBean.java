package com.renleria.vgtime.bean.event;

import publish.TweetModel;

/**
 * Posted on the event bus when a background publish ends: whether it succeeded, the error text on
 * failure (null on success) and the published draft.
 */
public class TweetEventBean {
    public boolean isSuccess;
    public String message;
    public TweetModel model;

    public TweetEventBean(boolean isSuccess, String message, TweetModel model) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.model = model;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }
}
