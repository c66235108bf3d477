/*
 * Local image paths are kept in a list, followed by one extra add-tile position while the list
 * holds fewer than MAX_COUNT. Item count and view type both derive from the list size: a position
 * below the size is a picture, and the position equal to the size is the tile. Neither the
 * constructor nor setData notifies the adapter.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a comment in a grid: one square thumbnail per local path, then, while fewer than
 * MAX_COUNT are chosen, a tile that adds more. A tap on a picture goes to onPictureClick with its
 * index in the list, a tap on the tile to onAddClick.
 */
public class PictureGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * With 9 paths there is no add tile.
     */
    public static final int MAX_COUNT = 9;
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    private List<String> imageList;
    private Context context;
    private PictureGridListener listener;

    public interface PictureGridListener {
        void onPictureClick(int position);

        void onAddClick();
    }

    public PictureGridAdapter(List<String> imageList, Context context, PictureGridListener listener) {
        // A null list becomes an empty one, so the size checks never see null and the grid shows
        // only the add tile.
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the pictures; the caller notifies the change.
     */
    public void setData(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
    }

    @Override
    public int getItemCount() {
        // Example: 3 paths give 4 items (positions 0 to 2 are pictures, 3 is the tile); 9 paths
        // give 9 items and no tile.
        return imageList.size() < MAX_COUNT ? imageList.size() + 1 : imageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 paths, position 3 is TYPE_ADD.
        return position < imageList.size() ? TYPE_PICTURE : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with the parent's context, while the stored context is used for image
        // loading.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PICTURE) {
            return new PictureHolder(inflater.inflate(R.layout.item_picture_grid_adapter, parent, false));
        }
        return new AddHolder(inflater.inflate(R.layout.item_choose_pic_adapter_add, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class matches the view type chosen in getItemViewType, so this test separates
        // pictures from the tile.
        if (holder instanceof PictureHolder) {
            // Each thumbnail is requested as a 100dp square, the same size for width and height.
            int size = Utils.dip2px(100);
            ImageLoaderManager.loadLocalImage(context, imageList.get(position), ((PictureHolder) holder).iv_picture, size, size,
                    ImageLoaderManager.BITMAP_TYPE_CHOOSE_PIC);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at tap time, so it matches the list after earlier
                        // removals that were notified.
                        listener.onPictureClick(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            // The add tile has no data to bind, only its click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }

    static class PictureHolder extends RecyclerView.ViewHolder {
        ImageView iv_picture;

        PictureHolder(View view) {
            super(view);
            iv_picture = (ImageView) view.findViewById(R.id.iv_picture);
        }
    }

    /**
     * The add tile keeps no view references.
     */
    static class AddHolder extends RecyclerView.ViewHolder {
        AddHolder(View view) {
            super(view);
        }
    }
}
