package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renleria.vgtime.util.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures for a NineGridlayout: the urls shown in the grid, and the full list a tap opens in
 * the image pager (the same list unless a shorter preview is shown).
 */
public class NineGridAdapter {
    private final List<String> urls;
    private final List<String> allUrls;

    public NineGridAdapter(List<String> urls) {
        this(urls, urls);
    }

    public NineGridAdapter(List<String> urls, List<String> allUrls) {
        this.urls = urls;
        this.allUrls = allUrls;
    }

    public int getCount() {
        return urls.size();
    }

    public String getUrl(int position) {
        return urls.get(position);
    }

    public ArrayList<String> getAllUrls() {
        return new ArrayList<>(allUrls);
    }

    /**
     * The cell for position: convertView when it is an ImageView, else a new one. Its picture is
     * requested at size pixels wide.
     */
    public ImageView getView(Context context, int position, View convertView, int size) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderManager.loadImage(context, getUrl(position), imageView, size, 2);
        return imageView;
    }
}
