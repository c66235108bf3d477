/*
 * Stand-in for the AVOS Cloud (LeanCloud) analytics SDK's com.avos.avoscloud.AVAnalytics (not
 * served). Analytics is not rebuilt: nothing is recorded or sent, and no online parameters are
 * fetched. Only the members the project calls are declared.
 */
package com.avos.avoscloud;

import android.content.Context;
import android.content.Intent;

/**
 * Usage statistics (app opens, screen and fragment times, events) and the online parameters set
 * on the analytics console. This stand-in records nothing, and has no online parameters.
 */
public class AVAnalytics {

    private AVAnalytics() {
    }

    /** Would count an app open started by intent; nothing is recorded. */
    public static void trackAppOpened(Intent intent) {
    }

    /** Would start timing a screen; nothing is recorded. */
    public static void onResume(Context context) {
    }

    /** Would stop timing a screen; nothing is recorded. */
    public static void onPause(Context context) {
    }

    /** Would start timing the named fragment; nothing is recorded. */
    public static void onFragmentStart(String name) {
    }

    /** Would stop timing the named fragment; nothing is recorded. */
    public static void onFragmentEnd(String name) {
    }

    /** Would count event eventId with the label; nothing is recorded. */
    public static void onEvent(Context context, String eventId, String label) {
    }

    /**
     * The online parameter named key, or null when it has not been fetched: none is fetched
     * here, so callers take their own default.
     */
    public static String getConfigParams(Context context, String key) {
        return null;
    }
}
