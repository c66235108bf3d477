/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMImage (Umeng share is not served).
 * Only the members the project calls are declared.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/**
 * An image to share, from a URL or a local file, with an optional thumbnail.
 */
public class UMImage {

    /** How the image is shrunk before it is handed over. */
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    private final String url;
    private final File file;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
