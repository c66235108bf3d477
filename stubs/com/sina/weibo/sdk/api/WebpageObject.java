/*
 * Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.WebpageObject (the Weibo SDK is
 * not served). Only the members the project uses are declared.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * A web page shared to Weibo: its link, title, description, default text and thumbnail.
 */
public class WebpageObject {

    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
    public String defaultText;

    /** Sets the thumbnail from a bitmap, stored as JPEG bytes in {@link #thumbData}. */
    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
