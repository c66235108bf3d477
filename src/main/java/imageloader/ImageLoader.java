/*
 * Keeps one shared Glide front end that shows uri strings in image views: getInstance builds it on
 * the first call with double-checked locking on the volatile field, and display loads each uri
 * into its view.
 */
package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the images of the emoticon keyboard (uris made by ImageSource.Source) in image views,
 * through Glide.
 */
public class ImageLoader {
    private static volatile ImageLoader instance;

    private final Context context;

    private ImageLoader(Context context) {
        // The application context is kept, so the caller's activity is not held by the singleton.
        this.context = context.getApplicationContext();
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    public void display(String uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
