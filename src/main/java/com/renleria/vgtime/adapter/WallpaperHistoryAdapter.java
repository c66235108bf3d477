/*
 * Fills past wallpapers into grid cells through BaseRecyclerAdapter, using the dataList it
 * inherits from that class. Taps are wired once per holder when it is created, with the listener
 * current at that moment. Each holder reports its own adapter position, and binding only fills the
 * picture and texts, leaving the click wiring untouched.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.wallpaper.WallpaperContentBean;
import com.renleria.vgtime.listener.OnItemClickListener;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import java.util.List;

/**
 * Cells of the two-column grid of past wallpapers: the picture with its date and description. A
 * tap on a cell goes to the listener with the cell's position in the list.
 */
public class WallpaperHistoryAdapter extends BaseRecyclerAdapter<WallpaperContentBean> {

    private OnItemClickListener listener;
    private Context context;

    public WallpaperHistoryAdapter(List<WallpaperContentBean> dataList, Context context) {
        // The caller's list itself is kept, so changes made to it later appear once the adapter is
        // notified.
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Set before the cells are created: each holder keeps the listener it was made with.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_history_adapter, parent, false),
                listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperContentBean bean = dataList.get(position);
        WallpaperHolder wallpaperHolder = (WallpaperHolder) holder;
        // Half the screen width, less the cell margins.
        ImageLoaderManager.loadImage(context, bean.getPicture(), wallpaperHolder.iv_image,
                AndroidUtil.getScreenWidth() / 2 - Utils.dip2px(12), ImageLoaderManager.BITMAP_TYPE_LIST_USERPIC);
        // A null or empty date or description shows as empty text, so a reused cell does not keep
        // the previous wallpaper's text.
        wallpaperHolder.tv_date.setText(TextUtils.isEmpty(bean.getDate()) ? "" : bean.getDate());
        wallpaperHolder.tv_title.setText(TextUtils.isEmpty(bean.getDescription()) ? "" : bean.getDescription());
    }

    static class WallpaperHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_date;
        TextView tv_title;
        OnItemClickListener listener;

        WallpaperHolder(View view, OnItemClickListener listener) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_date = view.findViewById(R.id.tv_date);
            tv_title = view.findViewById(R.id.tv_title);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder created before setListener was called keeps a null listener, and its taps
            // are dropped.
            if (listener != null) {
                // The position is taken when the tap happens, so it matches the cell's current
                // place in the list rather than the place it had when bound.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
