/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (Getui is not served).
 * Push is not rebuilt here: this stand-in registers nothing with any push service, so no
 * message ever arrives through it and it has no client id. Only the members the project calls
 * are declared.
 */
package com.igexin.sdk;

import android.content.Context;

/**
 * The push client of the app process. With no push service behind it, starting, stopping and
 * switching push do not reach anything, and {@link #getClientid} answers null, as the real SDK
 * does before it has registered.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Would start the push service and register; there is no service to start. */
    public void initialize(Context context) {
    }

    /** Would resume delivery of pushes; nothing is delivered here. */
    public void turnOnPush(Context context) {
    }

    /** Would pause delivery of pushes; nothing is delivered here. */
    public void turnOffPush(Context context) {
    }

    /** Would stop the push service; none was started. */
    public void stopService(Context context) {
    }

    /** The id the push service gave this device: none, since nothing registered. */
    public String getClientid(Context context) {
        return null;
    }
}
