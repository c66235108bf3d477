package com.renleria.vgtime.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.http.HttpApi;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Pictures for views: loads pictures from the net or local files into image views (kept in a
 * memory cache), draws views into bitmaps (the share cards), and draws QR codes.
 */
public class BitmapManager {

    /** Side of a QR code whose image view has no fixed size, in dp. */
    private static final int QR_CODE_SIZE_DP = 120;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService pool = Executors.newFixedThreadPool(3);
    /** Loaded pictures by address, up to an eighth of the app's memory. */
    private static final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /**
     * Shows the picture at url (a web address or a local file) in the image view, from the
     * cache or loaded in the background. A missing url leaves the view as it is; a view reused
     * for another url meanwhile is not overwritten.
     */
    public static void loadBitmap(final String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        imageView.setTag(url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = GetLocalOrNetBitmap(url);
                if (bitmap == null) {
                    return;
                }
                cache.put(url, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * The picture at url: a local file (a path or a file: address) or a web address, fetched on
     * the calling thread. Null if it can't be had.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("file://")) {
            url = url.substring("file://".length());
        }
        if (new File(url).isFile()) {
            return BitmapFactory.decodeFile(url);
        }
        return util.other.BitmapUtils.getbitmap(url);
    }

    /**
     * Draws the view, which need not be on screen, into a bitmap of its full size and hands it to
     * the callback on the main thread once the current work there is done. A view without a size
     * of its own is measured at its natural size.
     */
    public static void convertViewToBitmap(final View view, final Consumer<Bitmap> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                int widthSpec = params != null && params.width > 0
                        ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = params != null && params.height > 0
                        ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(widthSpec, heightSpec);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                view.layout(0, 0, width, height);
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                try {
                    callback.accept(bitmap);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads images[index] and the pictures after it one by one into the container, each as wide
     * as the container, and then draws cardView (which holds the container) into a bitmap for
     * the callback. A picture that fails to load is left out.
     */
    public static void loadImgForContainer(final FragmentActivity activity, final String[] images, final int index,
                                           final LinearLayout container, final View cardView,
                                           final Consumer<Bitmap> callback) {
        if (index >= images.length) {
            convertViewToBitmap(cardView, callback);
            return;
        }
        HttpApi.loadImage(activity, images[index], bitmap -> {
            ImageView imageView = new ImageView(activity);
            // The height follows the picture's proportions.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(bitmap);
            container.addView(imageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            loadImgForContainer(activity, images, index + 1, container, cardView, callback);
        }, error -> loadImgForContainer(activity, images, index + 1, container, cardView, callback));
    }

    /**
     * Shows a QR code of the text in the image view, as large as the view's fixed size.
     */
    public static void createQRcodeImage(FragmentActivity activity, ImageView imageView, String content) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int size = params != null && params.width > 0 ? params.width
                : Utils.dip2px(QR_CODE_SIZE_DP);
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
