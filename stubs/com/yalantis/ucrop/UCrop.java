/*
 * Stand-in for com.yalantis.ucrop.UCrop of uCrop (LuckSiege's fork, io.github.lucksiege:ucrop),
 * which the registry doesn't serve. Only the members the app calls (ImageFileCropEngine).
 * The real library opens its crop screen; this stand-in has no screen: start() loads the source
 * through the image engine, cuts the largest centred part of the options' aspect ratio, writes it
 * as a JPEG to the destination and returns the result to the fragment's onActivityResult with
 * the extras uCrop's crop screen sets (read by PictureSelector's Crop.getOutput...).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /**
     * dataSource lists the other pictures of a multiple crop; without a crop screen to step
     * through them, only source is cropped.
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * Crops the source and delivers the result to fragment.onActivityResult(requestCode, ...):
     * RESULT_OK with the output extras, or RESULT_ERROR with EXTRA_ERROR when the source can't be
     * read or the destination can't be written.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        imageEngine.loadImage(context, source, metrics.widthPixels, metrics.heightPixels, bitmap -> {
            if (bitmap == null) {
                deliverError(fragment, requestCode, new IOException("can't read " + source));
                return;
            }
            float ratio = options.getAspectRatio();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (ratio > 0) {
                if ((float) width / height > ratio) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
            int offsetX = (bitmap.getWidth() - width) / 2;
            int offsetY = (bitmap.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height);
            try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException | RuntimeException e) {
                deliverError(fragment, requestCode, e);
                return;
            }
            Intent data = new Intent()
                    .putExtra(EXTRA_OUTPUT_URI, destination)
                    .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) width / height)
                    .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, width)
                    .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                    .putExtra(EXTRA_OUTPUT_OFFSET_X, offsetX)
                    .putExtra(EXTRA_OUTPUT_OFFSET_Y, offsetY);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        });
    }

    private static void deliverError(Fragment fragment, int requestCode, Throwable error) {
        fragment.onActivityResult(requestCode, RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, error));
    }

    /**
     * Crop settings, kept in a bundle like the library's. Without a crop screen only the aspect
     * ratio changes the result; the screen's colours and zoom limits are kept for the caller.
     */
    public static class Options {
        public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
        public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
        public static final String EXTRA_FORBID_SKIP_CROP = "com.yalantis.ucrop.ForbidSkipCrop";
        public static final String EXTRA_MAX_SCALE_MULTIPLIER = "com.yalantis.ucrop.MaxScaleMultiplier";
        public static final String EXTRA_DARK_STATUS_BAR_BLACK = "com.yalantis.ucrop.isDarkStatusBarBlack";
        public static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        public static final String EXTRA_TOOL_BAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        public static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "com.yalantis.ucrop.UcropToolbarWidgetColor";

        private final Bundle optionBundle = new Bundle();

        public void withAspectRatio(float x, float y) {
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            optionBundle.putBoolean(EXTRA_FORBID_SKIP_CROP, forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            optionBundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, multiplier);
        }

        public void isDarkStatusBarBlack(boolean black) {
            optionBundle.putBoolean(EXTRA_DARK_STATUS_BAR_BLACK, black);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color);
        }

        /** width / height of the chosen aspect ratio, or 0 when none was chosen. */
        float getAspectRatio() {
            float x = optionBundle.getFloat(EXTRA_ASPECT_RATIO_X, 0f);
            float y = optionBundle.getFloat(EXTRA_ASPECT_RATIO_Y, 0f);
            return x > 0 && y > 0 ? x / y : 0f;
        }
    }
}
