/*
 * Stand-in for com.yalantis.ucrop.UCropImageEngine of uCrop (LuckSiege's fork,
 * io.github.lucksiege:ucrop), which the registry doesn't serve: the image loading uCrop asks of
 * the app. Only the members the app calls or implements.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    /** Shows the image at url in the image view. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image at url, at most maxWidth x maxHeight, and hands it (or null) to call. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
