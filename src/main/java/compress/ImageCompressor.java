package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.renleria.vgtime.util.ScannerUtils;
import com.renleria.vgtime.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Picture compression: picked pictures are compressed by Luban (with(...)...launch()), a bitmap
 * to share is written as a JPEG file no larger than a given size (compress).
 */
public class ImageCompressor {

    /** Each try lowers the JPEG quality by this much. */
    private static final int QUALITY_STEP = 10;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Writes the bitmap as a JPEG file in the app's cache. The quality starts at 100 and goes down
     * until the file fits in maxBytes, but not below minQuality, so the file can stay larger than
     * maxBytes. With save, the bitmap is also put into the gallery the way type says. Returns null
     * when the file can't be written. Runs on the calling thread.
     */
    public static File compress(Bitmap bitmap, int maxBytes, int minQuality, ScannerUtils.ScannerType type, boolean save) {
        Context context = Utils.getContext();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxBytes && quality - QUALITY_STEP >= minQuality) {
            quality -= QUALITY_STEP;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bytes.writeTo(out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (save) {
            ScannerUtils.saveImageToGallery(context, bitmap, type, new Handler(Looper.getMainLooper()));
        }
        return file;
    }

    /**
     * One Luban run over a list of pictures; the listener hears of each picture.
     */
    public static class Builder {
        private final Luban.Builder luban;

        Builder(Context context) {
            luban = Luban.with(context);
        }

        public Builder load(List<Uri> pictures) {
            luban.load(pictures);
            return this;
        }

        /**
         * Pictures of at most this many KB are passed through as they are.
         */
        public Builder setMaxSize(int kb) {
            luban.ignoreBy(kb);
            return this;
        }

        /**
         * Names the compressed file after the source path.
         */
        public Builder setRenameListener(OnRenameListener listener) {
            luban.setRenameListener(listener);
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            luban.setCompressListener(listener);
            return this;
        }

        /**
         * Starts compressing on a worker thread; the listener is called on the main thread.
         */
        public void launch() {
            luban.launch();
        }
    }
}
