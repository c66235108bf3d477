package com.renleria.vgtime.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures into the app's picture folder and makes them known to the gallery.
 */
public class ScannerUtils {

    /** The message sent to the caller's handler once the picture is saved. */
    public static final int MSG_SAVED = 1;

    /**
     * How the gallery learns of a saved picture.
     */
    public enum ScannerType {
        /** Through the media scanner's broadcast. */
        RECEIVER
    }

    /**
     * Saves the bitmap as a JPEG file in the app's picture folder (Utils.getImageDir), tells the
     * gallery, and then sends MSG_SAVED to the handler. Nothing is sent if the file can't be
     * written. May run off the main thread.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, ScannerType type, Handler handler) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Utils.getImageDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (type == ScannerType.RECEIVER) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        handler.sendEmptyMessage(MSG_SAVED);
    }
}
