/*
 * Launches uCrop for the picture selector with an aspect ratio chosen by the crop target, bar
 * colours, and a Glide-backed image loader. onStartCrop builds the options, attaches the loader,
 * and starts the crop screen from the fragment's activity. The result returns to that fragment
 * under the request code the selector passed in.
 */
package com.renleria.vgtime.util.picselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;

import com.renleria.vgtime.R;
import com.renleria.vgtime.util.Utils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.utils.StyleUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ColorUtils;

import java.util.ArrayList;

import com.bumptech.glide.request.transition.Transition;

public class ImageFileCropEngine implements CropFileEngine {
    private CROP_TYPE crop_type;

    public ImageFileCropEngine(CROP_TYPE crop_type) {
        this.crop_type = crop_type;
    }

    /**
     * Builds the uCrop options for this engine's target. The colours come from a newly constructed
     * default selector style, with the app's title blue and white used as fallbacks.
     */
    private UCrop.Options buildOptions() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        UCrop.Options options = new UCrop.Options();

        // MINE_BG crops at 10:7 and PUB_BG at 16:10; PUB_IMAGE and AVATAR both fall through to a
        // square 1:1.
        if (crop_type == CROP_TYPE.MINE_BG)
            options.withAspectRatio(10, 7);
        else if (crop_type == CROP_TYPE.PUB_BG)
            options.withAspectRatio(16, 10);
        else
            options.withAspectRatio(1, 1);
        options.isForbidSkipMultipleCrop(false);
        // Lets the user zoom in up to 100 times the fitted scale while cropping.
        options.setMaxScaleMultiplier(100);
        // selectorStyle is a default instance here, so which branch runs depends only on the
        // library's default status bar colour. A value of 0 means no colour is set, and the app's
        // blue bars with white widgets are used.
        if (selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // A style colour that fails the validity check is replaced by the app's title blue on
            // both the status bar and the toolbar.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
                options.setToolbarColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            // Toolbar icons and text take the title text colour only when it is valid; otherwise
            // they use the app's white title text.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ColorUtils.getColor(Utils.getContext(), R.color.text_title_white));
            }
        } else {
            options.setStatusBarColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
            options.setToolbarColor(ColorUtils.getColor(Utils.getContext(), R.color.bg_title_blue));
            options.setToolbarWidgetColor(ColorUtils.getColor(Utils.getContext(), R.color.text_title_white));
        }
        return options;
    }


    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = buildOptions();
        // dataSource carries the list of selected paths, so uCrop can crop several images in one
        // session.
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Returns without loading when ActivityCompatHelper rejects the context, so Glide
                // is not started for an unusable screen.
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return;
                }
                // Thumbnails shown inside the crop screen are always decoded at 200 by 200.
                Glide.with(context)
                        .load(url)
                        .override(200, 200)
                        .into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // Decodes the image as a bitmap capped at the width and height uCrop asks for,
                // then hands it to uCrop's callback.
                Glide.with(context).asBitmap()
                        .load(url)
                        .override(maxWidth, maxHeight)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            // When Glide clears the target, uCrop's callback receives null in
                            // place of a bitmap.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });
        // requireActivity throws if the fragment is not attached, so the crop screen can only
        // start from a live fragment.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
