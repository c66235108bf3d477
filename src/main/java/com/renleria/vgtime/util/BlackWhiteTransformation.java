/*
 * Makes a grey copy of each picture Glide passes through it by drawing the source through a
 * zero-saturation colour matrix onto a bitmap taken from Glide's pool. Equality, hash and disk
 * cache key all derive from one fixed ID, so Glide treats every instance as the same
 * transformation.
 */
package com.renleria.vgtime.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that draws the image in shades of grey (used for badges the user has not
 * earned). The alpha channel is kept.
 */
public class BlackWhiteTransformation extends BitmapTransformation {
    /**
     * Changing this string changes the disk cache key, so results cached under the old key are no
     * longer found.
     */
    private static final String ID = "com.renleria.vgtime.util.BlackWhiteTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's size; outWidth and outHeight play no part.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 replaces each pixel's red, green and blue with one weighted brightness
        // value.
        matrix.setSaturation(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlackWhiteTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
