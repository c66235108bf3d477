/*
 * Stand-in for the Pangle (ByteDance) ad SDK's com.bytedance.sdk.openadsdk.TTAdNative (Pangle is
 * not served). Only the members the project calls are declared.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Loads ads for an ad slot.
 */
public interface TTAdNative {

    /** Result of {@link #loadNativeExpressAd}: the loaded ads, or an error code and message. */
    interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);
}
