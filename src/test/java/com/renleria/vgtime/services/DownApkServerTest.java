/*
 * Follows the app-update path from the settings screen into DownApkServer. The StandIn server
 * answers checkVersion with version 9.9.9 and a URL on its own host, and serves a small file at
 * that URL's path. Clicking the version row and confirming the dialog records a start of
 * DownApkServer, which the test then runs itself. The outcome is read from the downloadApk
 * preferences, whose download id leads to the queued DownloadManager request.
 */
package com.renleria.vgtime.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.settings.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import testsupport.StandIn;

/** Accepting the offered update hands the stand-in's APK to the download service, which queues it for its file. */
@RunWith(RobolectricTestRunner.class)
public class DownApkServerTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void acceptedUpdateQueuesTheApkForItsFile() throws Exception {
        String url = "https://" + StandIn.host() + "/apk/vgtime-9.9.9.apk";
        // Only written here; the server starts after the APK file is in place too.
        standIn = new StandIn().answer("/game-app/api/v2/app/checkVersion", "{\"retcode\":200,\"data\":{\"comp\":1,"
                + "\"version_name\":\"9.9.9\",\"created_time\":1500000000,\"url\":\"" + url + "\"}}");
        new File(standIn.data, "apk").mkdirs();
        // The data folder maps request paths to files, so this file answers /apk/vgtime-9.9.9.apk;
        // its bytes are not checked.
        Files.write(new File(standIn.data, "apk/vgtime-9.9.9.apk").toPath(), "PK apk".getBytes(StandardCharsets.UTF_8));
        standIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // a device with its downloads provider, where the user has allowed storage before
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.rl_settings_appversion).performClick();
        // The version answer arrives off the main thread, so this waits up to 10 s for a dialog
        // that has its confirm button.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownApkServer.class.getName(), start.getComponent().getClassName());
        // Robolectric only records startService, so the service is created and given the recorded
        // intent by hand, with flags 0 and start id 1.
        Robolectric.buildService(DownApkServer.class, start).create().startCommand(0, 1);

        SharedPreferences stored = app.getSharedPreferences("downloadApk", Context.MODE_PRIVATE);
        // The name joins a fixed prefix with version_name 9.9.9 and created_time 1500000000 from
        // the checkVersion answer.
        assertEquals("ExampleApp_9.9.9_1500000000.apk", stored.getString("apkName", null));
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Default -1 makes a missing id find no request.
        DownloadManager.Request request = shadowOf(manager).getRequest(stored.getLong("downloadId", -1));
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        File target = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ExampleApp_9.9.9_1500000000.apk");
        assertEquals(Uri.fromFile(target), shadowOf(request).getDestination());
    }
}
