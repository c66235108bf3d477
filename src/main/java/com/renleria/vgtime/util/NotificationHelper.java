/*
 * Shows and updates one status-bar notification for a download and turns it into an install prompt
 * when the download ends. The single builder and notification manager are shared fields, so every
 * call edits and reposts the same notification under one id. createNotification must run first: it
 * fetches the manager that progressUpdate, completed and cancel rely on. completed also starts the
 * package installer right away.
 */
package com.renleria.vgtime.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.FileProvider;

import java.io.File;

public class NotificationHelper {

    private Context mContext;
    /**
     * Kept across calls so each update changes only the fields it sets and keeps the rest, such as
     * title and icon.
     */
    Notification.Builder builder;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * All posts and the cancel use this id, so each notify replaces the earlier notification.
     */
    private int NOTIFICATION_ID = 1;
    private PendingIntent mContentIntent;
    private CharSequence mContentTitle;//通知栏标题

    public NotificationHelper(Context context) {
        this.mContext = context;
        builder = new Notification.Builder(mContext);
    }

    /**
     * Put the notification into the status bar
     */
    @SuppressWarnings("deprecation")
    public void createNotification() {
        //get the notification manager
        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //create the notification
        CharSequence tickerText = "开始下载";
        mContentTitle = "正在下载";
        CharSequence contentText = "0% 完成";

        //create the intent
        Intent notificationIntent = new Intent();
        // Wraps an empty Intent as the tap action until completed swaps in the install intent.
        mContentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);
        //set all the notification parameters
        builder.setTicker(tickerText)
                .setAutoCancel(true)//点击通知后，通知自动消失
                .setContentTitle(mContentTitle)
                .setContentText(contentText)
                .setContentIntent(mContentIntent)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setWhen(System.currentTimeMillis());
        mNotification = builder.getNotification();
        //send the notification
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    /**
     * Update the progress shown in the notification
     */
    @SuppressWarnings("deprecation")
    public void progressUpdate(int percentageComplete) {
        // For example 42 gives the text "42% 完成"; the title and icon set earlier stay as they
        // were.
        CharSequence contentText = percentageComplete + "% 完成";
        builder.setContentText(contentText);
        mNotification = builder.getNotification();
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    /**
     * when the download completed
     */
    @SuppressWarnings("deprecation")
    public void completed(String fileName) {
        File apkFile = new File(fileName);
        Logs.loge("completed", "fileName=" + fileName);
        Intent mIntent = new Intent(Intent.ACTION_VIEW);

        // From Android 7.0 the APK is shared through a FileProvider content URI with a read grant.
        // Older versions use a plain file URI. The authority string must match the provider
        // declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.renleria.vgtime.provider", apkFile);
            mIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            mIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }


        final PendingIntent mContentIntent = PendingIntent.getActivity(mContext, 0, mIntent, 0);
        CharSequence contentText = "下载完成,点击安装";
        // Replaces the title; the content text still shows the last percentage posted.
        builder.setContentTitle(contentText);
        builder.setContentIntent(mContentIntent);
        mNotification = builder.getNotification();
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        // Opens the installer now as well as leaving the notification tap as a second way in.
        mContext.startActivity(mIntent);
    }

    /**
     * when the download cancelled
     */
    public void cancel() {
        // Needs createNotification to have run, since that call sets the manager used here.
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

}
