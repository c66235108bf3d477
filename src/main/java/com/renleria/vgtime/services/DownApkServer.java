/*
 * Started service that reads a download URL and title from the intent's "download" bundle and
 * hands the file to the system DownloadManager. It records the resulting download id and file name
 * in the "downloadApk" preferences. The service stops itself right after enqueueing, because the
 * DownloadManager carries out the transfer on its own.
 */
package com.renleria.vgtime.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.renleria.vgtime.util.Logs;

import java.io.File;

public class DownApkServer extends Service {
    public final static String TAG = "DownApkServer";
    /**
     * The service is its own Context, used here for preferences and the external files directory.
     */
    public Context context = DownApkServer.this;
    public SharedPreferences preferences;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent.getBundleExtra("download");
        Logs.loge(TAG, "downloadBundle != null" + " -- " + (bundle != null));
        if (bundle != null) {
            String url = bundle.getString("downloadUrl");
            String downloadName = bundle.getString("title");
            Logs.loge(TAG, "downloadUrl -- " + url);

            if (!TextUtils.isEmpty(url)) {
                // Preferences must be assigned before downloadApk runs, because downloadApk writes
                // apkName into them.
                preferences = context.getSharedPreferences("downloadApk", Context.MODE_PRIVATE);
                long downloadId = downloadApk(url, downloadName);
                // Stores the id that DownloadManager returned for this request; a later start
                // overwrites the previous id.
                preferences.edit().putLong("downloadId", downloadId).apply();
            }
        }
        // This line is reached whether or not a URL was present, so the service does not stay
        // running after handling a command.
        this.stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }


    public final long downloadApk(String currentUrl, String tag) {
        Logs.loge(TAG, "downloadApk url -- " + currentUrl);
        Uri uri = Uri.parse(currentUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The title becomes the file name: "game" gives "game.apk", and a missing title gives
        // "null.apk" through string concatenation.
        tag = tag + ".apk";
        File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + tag);
        Logs.loge(TAG, "file" + " -- " + file.getAbsolutePath());
        // getExternalFilesDir creates the path as a directory; remove it so the download can be written there
        if (file.exists()) {
            file.delete();
        }

        request.setDestinationUri(Uri.fromFile(file));
        preferences.edit().putString("apkName", tag).apply();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(true);
        request.setTitle(tag);
        // enqueue returns at once with the id that identifies this download in DownloadManager.
        long id = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        return id;
    }
}
