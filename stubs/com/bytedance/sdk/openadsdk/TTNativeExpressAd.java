/*
 * Stand-in for the Pangle (ByteDance) ad SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd
 * (Pangle is not served). No ad is ever loaded through the stand-in SDK (see TTAdSdk), so nothing
 * implements this here. Only the members the project calls are declared.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.view.View;

/**
 * A loaded express ad: the SDK renders it into a view the app places in its list.
 */
public interface TTNativeExpressAd {

    /** Events of an express ad's view. */
    interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        /** width and height in dp */
        void onRenderSuccess(View view, float width, float height);
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    /** Renders the ad's view; the result comes to the interaction listener. */
    void render();

    /** The rendered view, null before it rendered. */
    View getExpressAdView();

    /** What a click does, e.g. {@link TTAdConstant#INTERACTION_TYPE_DOWNLOAD}. */
    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    DislikeInfo getDislikeInfo();

    /** The dialog the ad's close button opens to ask the user why. */
    void setDislikeDialog(Dialog dialog);
}
