/*
 * Stand-in for the Pangle (ByteDance) ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk (Pangle is not
 * served). Ads are not rebuilt: there is no ad server behind this stand-in, so every ad request
 * ends in onError with "no ad" and no ad is ever loaded.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry of the ad SDK.
 */
public final class TTAdSdk {

    /** Error code of a request no ad was found for. */
    public static final int ERROR_NO_AD = 20001;

    private static final TTAdManager AD_MANAGER = new NoAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** Makes loaders that find no ad; the stand-in needs no permission, so asks for none. */
    private static final class NoAdManager implements TTAdManager {

        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoAdNative();
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    }

    /** Answers every request with "no ad". */
    private static final class NoAdNative implements TTAdNative {

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            listener.onError(ERROR_NO_AD, "no ad");
        }
    }
}
