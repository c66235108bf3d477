/*
 * Builds one point-article row per call from a SendListBean. The row shows title and author text,
 * an author avatar and a full-width background image; each image comes from a comma-separated
 * string or is replaced by the default bitmap. A click opens a screen chosen by the bean's type.
 * The constructor needs an Activity context and calls Utils.setPicHeight before any row is built;
 * getView then sizes the background with Global.SCREEN_WIDTH and Global.PIC_HEIGHT. The
 * pointHolder, url, arr and path fields are rewritten on every call.
 */
package com.renleria.vgtime.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.CommonActivity;
import com.renleria.vgtime.activitys.MapsActivity;
import com.renleria.vgtime.activitys.my_games.MyGamesDetailsActivity;
import com.renleria.vgtime.bean.topLine.SendListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

@SuppressLint("HandlerLeak")
public class PointView {
    private Context context;
    private Bitmap defaultBitmap;
    private PointHolder pointHolder;
    private String path;
    private ImageLoader imageLoader;
    private String arr[];
    private int mark;
    private final String TAG ="PointView";
    private String url;

    public PointView(Context context, Bitmap defaultBitmap, int mark, ImageLoader imageLoader) {
        this.context = context;
        this.defaultBitmap = defaultBitmap;
        this.mark = mark;
        this.imageLoader = imageLoader;
        // The cast makes any context that is not an Activity throw ClassCastException here.
        Utils.setPicHeight((Activity) context, 32);
    }

    /**
     * A new layout is inflated on every call; convertView is never read.
     */
    public View getView(View convertView, final SendListBean dataBean) {

        /** 加载布局文件 */
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_point, null);
        pointHolder = new PointHolder();
        pointHolder.iv_author = (ImageView) view.findViewById(R.id.item_point_author_url);
        pointHolder.tv_point_title = (TextView) view.findViewById(R.id.item_point_title);
        pointHolder.tv_author = (TextView) view.findViewById(R.id.item_point_author);
        pointHolder.item_point_background = (ImageView) view.findViewById(R.id.item_point_background);
        Utils.setRelativeLayout(pointHolder.item_point_background, Global.SCREEN_WIDTH, Global.PIC_HEIGHT);
        pointHolder.item_point_rl = (RelativeLayout) view.findViewById(R.id.item_point_rl);

        view.setTag(R.id.tag_point);

        pointHolder.tv_point_title.setText(dataBean.getPointTitle());
        pointHolder.tv_author.setText(dataBean.getAuthor());

       // url is reused, first for the avatar and then for the background. Each pass keeps only the
       // third comma-separated part, so "x,y,p.png" loads PIC_URL + "p.png", while any other part
       // count shows the default bitmap.
       url = dataBean.getAuthorUrl();
        if (url != null && (arr = url.split(",")).length == 3) {
            url = arr[2];
            path = Global.PIC_URL + url;
            Utils.showLog(TAG, "图片地址:"+path);
            ImageAware imageAware = new ImageViewAware(pointHolder.iv_author, false);
            ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
        } else {
            pointHolder.iv_author.setImageBitmap(defaultBitmap);
        }

        url = dataBean.getPointUrl();
        if (url != null && (arr = url.split(",")).length == 3) {
            url = arr[2];
            path = Global.PIC_URL + url;
            Utils.showLog(TAG, "图片地址:"+path);
            ImageAware imageAware = new ImageViewAware(pointHolder.item_point_background, false);
            ImageLoaderManager.loadBitmap(imageLoader, context, path, imageAware);
        } else {
            pointHolder.item_point_background.setImageBitmap(defaultBitmap);
        }

        pointHolder.item_point_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read at click time from the captured bean. Type 4 opens
                // MyGamesDetailsActivity with a plain Intent, and type 2 opens MapsActivity with
                // no type extra. Types 1, 3 and 5 open CommonActivity and pass the type along; any
                // other type does nothing.
                int yinyongId = dataBean.getYinyongId();
                int type = dataBean.getType();
                int id = dataBean.getId();
                switch (type) {
                    case 4:
                        Intent intent = new Intent(context, MyGamesDetailsActivity.class);
                        // These extra keys are "YinyongId" and "id", not the "id"/"sendId" names
                        // the Utils.start calls use, so the receiving screen must read these exact
                        // keys.
                        intent.putExtra("YinyongId", yinyongId);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                        break;
                    case 2:
                        Utils.start(context, MapsActivity.class, new String[]{"id", "sendId", "mark"}, yinyongId,id, mark);
                        break;
                    case 1:
                        Utils.start(context, CommonActivity.class, new String[]{"id", "sendId", "type", "mark"}, yinyongId, id, type, mark);
                        break;
                    case 3:
                        Utils.start(context, CommonActivity.class, new String[]{"id", "sendId", "type", "mark"}, yinyongId, id, type, mark);
                        break;
                    case 5:
                        Utils.start(context, CommonActivity.class, new String[]{"id", "sendId", "type", "mark"}, yinyongId, id, type, mark);
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Holds one row's child views; pointHolder keeps only the holder of the most recently built
     * row.
     */
    private class PointHolder {
        ImageView iv_author, item_point_background;
        TextView tv_point_title, tv_author;
        RelativeLayout item_point_rl;
    }

    /**
     * Shows the Bitmap carried in msg.obj as the avatar of the row pointHolder last pointed to;
     * msg.obj must be a Bitmap, or the cast throws.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap bmp = (Bitmap) msg.obj;
            pointHolder.iv_author.setImageBitmap(bmp);
        }
    };
}
