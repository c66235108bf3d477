/*
 * Stand-in for the AVOS Cloud (LeanCloud) SDK's com.avos.avoscloud.AVOSCloud (not served). The
 * cloud service itself is not rebuilt; this keeps the application context the SDK is started
 * with, which the app's push receivers use to build their notifications.
 */
package com.avos.avoscloud;

import android.content.Context;

/**
 * Start-up of the SDK. {@link #applicationContext} is null until {@link #initialize} has run
 * (the application's onCreate calls it).
 */
public class AVOSCloud {

    /** The application context given to {@link #initialize}. */
    public static Context applicationContext;

    private AVOSCloud() {
    }

    /**
     * Keeps the application context. The app id and key would identify the app to the cloud
     * service, which is not reached here.
     */
    public static void initialize(Context context, String applicationId, String clientKey) {
        applicationContext = context.getApplicationContext();
    }
}
