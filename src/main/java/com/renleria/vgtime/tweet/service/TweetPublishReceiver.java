/*
 * Broadcast receiver that turns a tweet publish result into a toast and an EventBus
 * TweetEventBean. On success it shows the fixed success string. On failure it shows the error
 * message that was sent, or a default failure string when none was given, and carries that message
 * in the event.
 */
package com.renleria.vgtime.tweet.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.event.TweetEventBean;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.Utils;

import app.config.AppConstants;

import org.greenrobot.eventbus.EventBus;

import publish.TweetModel;

public class TweetPublishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logs.loge("TweetPublishReceiver", "onReceive pid=" + android.os.Process.myPid());
        // Broadcasts without extras are ignored entirely, producing no toast and no event.
        if (intent.getExtras() != null) {
            boolean isSuccess = intent.getExtras().getBoolean(AppConstants.IS_SUCCESS);
            // The model is null when the extra is absent, and it is passed on to the event as is.
            TweetModel model = (TweetModel) intent.getExtras().getSerializable(AppConstants.TWEET_MODEL);
            String message = intent.getExtras().getString(AppConstants.ERROR_MESSAGE);
            Logs.loge("TweetPublishReceiver", "onReceive model=" + model + " isSuccess-" + isSuccess);
            if (isSuccess) {
                Utils.toastShow(context.getString(R.string.tweet_publish_success));
                EventBus.getDefault().post(new TweetEventBean(true, null, model));
            } else {
                // An empty or missing message falls back to the default string, so both the toast
                // and the failure event carry text.
                if (TextUtils.isEmpty(message)) {
                    message = context.getString(R.string.tweet_publish_comment_fail);
                }
                Utils.toastShow(message);
                EventBus.getDefault().post(new TweetEventBean(false, message, model));
            }
        }
    }

}
