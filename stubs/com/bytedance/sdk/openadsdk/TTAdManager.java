/*
 * Stand-in for the Pangle (ByteDance) ad SDK's com.bytedance.sdk.openadsdk.TTAdManager (Pangle is
 * not served). Only the members the project calls are declared.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * The ad SDK's manager, got from {@link TTAdSdk#getAdManager()}.
 */
public interface TTAdManager {

    TTAdNative createAdNative(Context context);

    /** Asks the user for the permissions the SDK wants, where not yet granted. */
    void requestPermissionIfNecessary(Context context);
}
