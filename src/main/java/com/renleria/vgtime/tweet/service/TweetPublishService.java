package com.renleria.vgtime.tweet.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import publish.TweetDraftStore;
import publish.TweetModel;

/**
 * Publishes comments and posts in the background, so the editor can close at once. Each model
 * runs as a TweetPublishTask (pictures uploaded first, then the comment or post sent through
 * HttpApi) while a notification shows its progress. The result goes out as the ACTION_PUBLISH
 * broadcast (UIHelper.sendBroadcastPublish). A post that fails is kept as a draft, with the
 * user's new-draft flag set; one that succeeds leaves the draft box. Any change to the draft box
 * is announced with ACTION_DRAFT_STATE_CHANGED.
 */
public class TweetPublishService extends Service {

    public static final String ACTION_PUBLISH_TWEET = "com.renleria.vgtime.tweet.service.action.PUBLISH";
    public static final String ACTION_CHECK_DRAFTS = "com.renleria.vgtime.tweet.service.action.CHECK_DRAFTS";
    public static final String EXTRA_TWEET_MODEL = "EXTRA_TWEET_MODEL";
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    private static final String CHANNEL_ID = "tweet_publish";

    /** Running tasks by draft key, so one model is never published twice at the same time. */
    private final Map<String, TweetPublishTask> tasks = new LinkedHashMap<>();
    private NotificationManager notificationManager;

    public static void publish(Context context, TweetModel model) {
        Intent intent = new Intent(context, TweetPublishService.class);
        intent.setAction(ACTION_PUBLISH_TWEET);
        intent.putExtra(EXTRA_TWEET_MODEL, model);
        context.startService(intent);
    }

    /**
     * Asks for the state of the user's drafts; it comes back as ACTION_DRAFT_STATE_CHANGED, after
     * which the draft box can be read.
     */
    public static void checkDrafts(Context context, String userId) {
        Intent intent = new Intent(context, TweetPublishService.class);
        intent.setAction(ACTION_CHECK_DRAFTS);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "发布", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_PUBLISH_TWEET.equals(intent.getAction())) {
            TweetModel model = (TweetModel) intent.getSerializableExtra(EXTRA_TWEET_MODEL);
            if (model != null && !tasks.containsKey(model.getDraftKey())) {
                Logs.loge("TweetPublishService", "publish " + model);
                TweetPublishTask task = new TweetPublishTask(this, model);
                tasks.put(model.getDraftKey(), task);
                onProgress(task, 0);
                task.run();
            }
        } else if (intent != null && ACTION_CHECK_DRAFTS.equals(intent.getAction())) {
            Logs.loge("TweetPublishService", "checkDrafts userId=" + intent.getStringExtra(EXTRA_USER_ID));
            sendDraftStateChanged();
        }
        stopIfIdle();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        for (TweetPublishTask task : new ArrayList<>(tasks.values())) {
            task.stop();
        }
        tasks.clear();
        super.onDestroy();
    }

    /**
     * Progress of a task in percent, shown in its notification.
     */
    void onProgress(TweetPublishTask task, int progress) {
        notificationManager.notify(notificationId(task), new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle("正在发布")
                .setProgress(100, progress, false)
                .setOngoing(true)
                .build());
    }

    /**
     * The end of a task. message is the error text of a failure and null on success.
     */
    void onFinished(TweetPublishTask task, boolean isSuccess, String message) {
        TweetModel model = task.getModel();
        tasks.remove(model.getDraftKey());
        Logs.loge("TweetPublishService", "finished isSuccess=" + isSuccess + " message=" + message + " model=" + model);
        if (isSuccess) {
            TweetDraftStore.deleteDraft(this, model.getDraftKey(), model.getUserId());
        } else if (model.getPublishType() != 1) {
            // A post is kept with the pictures uploaded so far, so publishing the draft again
            // uploads only the rest. Comments have no place in the draft box.
            TweetDraftStore.saveDraft(this, model.getDraftKey(), model, model.getUserId());
            BaseApplication.put(AppConstants.KEY_DRAFT_UNREAD + model.getUserId(), true);
        }
        sendDraftStateChanged();
        UIHelper.sendBroadcastPublish(this, isSuccess, message, model);
        String text = isSuccess ? getString(R.string.tweet_publish_success)
                : (TextUtils.isEmpty(message) ? "发布失败" : "发布失败: " + message);
        notificationManager.notify(notificationId(task), new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(isSuccess ? android.R.drawable.stat_sys_upload_done : android.R.drawable.stat_notify_error)
                .setContentTitle(text)
                .setAutoCancel(true)
                .build());
        stopIfIdle();
    }

    private void sendDraftStateChanged() {
        Intent intent = new Intent(AppConstants.ACTION_DRAFT_STATE_CHANGED);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void stopIfIdle() {
        if (tasks.isEmpty()) {
            stopSelf();
        }
    }

    private static int notificationId(TweetPublishTask task) {
        return task.getModel().getDraftKey().hashCode();
    }
}
