/*
 * Keeps its own list of ImageItem and binds each one to a grid cell, and hands image loading to
 * the ImageSelectListener given at construction. After addAll, that same listener gets
 * onEmptyCallback when no item in the whole list has a path. The check box and mask show
 * ImageItem.isSelected only as it was when the cell was bound, so a changed selection shows only
 * after updateItem or another notify call. A tap reads the holder's current position and passes
 * that position and getItemId to the ItemClickListener.
 */
package com.renleria.vgtime.widget.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.imagepicker.bean.ImageItem;
import com.renleria.vgtime.widget.imagepicker.util.ImageSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The square cells of the picker's grid: each image with its check mark, and an item with no path
 * as the camera tile.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {

    private final LayoutInflater inflater;
    private final ImageSelectListener imageSelectListener;
    /**
     * The adapter owns this list, but getItem returns the stored item itself, so changes made to
     * it show at the next bind.
     */
    private final List<ImageItem> images = new ArrayList<>();
    private ImageAdapterCallbacks.ItemClickListener onItemClickListener;

    public ImageGridAdapter(Context context, ImageSelectListener imageSelectListener) {
        this.inflater = LayoutInflater.from(context);
        this.imageSelectListener = imageSelectListener;
    }

    public void setOnItemClickListener(ImageAdapterCallbacks.ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ImageItem getItem(int pos) {
        return images.get(pos);
    }

    public void add(ImageItem image) {
        images.add(image);
        // The new item is last, so its index is size minus one; with three items, an added fourth
        // is inserted at 3.
        notifyItemInserted(images.size() - 1);
    }

    /** Adds images after the items shown; a grid left with no image is reported as empty. */
    public void addAll(List<ImageItem> newImages) {
        images.addAll(newImages);
        // The redraw comes before the empty check, so the grid updates even when the callback then
        // fires.
        notifyDataSetChanged();
        // The loop scans the whole list, not only newImages: a list holding only a camera tile, or
        // no items at all, counts as empty.
        for (ImageItem image : images) {
            if (image.getPath() != null) {
                return;
            }
        }
        imageSelectListener.onEmptyCallback();
    }

    public void clear() {
        images.clear();
        notifyDataSetChanged();
    }

    /** Redraws the cell at pos, e.g. after its selection changed. */
    public void updateItem(int pos) {
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        // The int id is widened to long; an item whose id was never set gives 0.
        return images.get(position).getId();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_grid_adapter, parent, false);
        // Cells are made square only inside a RecyclerView with a GridLayoutManager: a 1080 px
        // wide parent with 4 spans gives cells 270 px high. Any other parent keeps the layout's
        // own height.
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) ((RecyclerView) parent).getLayoutManager()).getSpanCount();
            view.getLayoutParams().height = parent.getWidth() / spanCount;
        }
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageHolder holder, int position) {
        ImageItem image = images.get(position);
        // Both branches set the scale type, the check box and the mask, because holders are
        // recycled: a cell last bound as the camera tile would otherwise keep its hidden check
        // box.
        if (image.getPath() == null) {
            holder.iv_image.setScaleType(ImageView.ScaleType.CENTER);
            holder.iv_image.setImageResource(android.R.drawable.ic_menu_camera);
            holder.cb_check.setVisibility(View.GONE);
            holder.v_mask.setVisibility(View.GONE);
        } else {
            holder.iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageSelectListener.loadImage(holder.iv_image, image.getPath());
            holder.cb_check.setVisibility(View.VISIBLE);
            holder.cb_check.setChecked(image.isSelected());
            holder.v_mask.setVisibility(image.isSelected() ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because items can move after binding; it is
                // NO_POSITION while the holder is being removed, and then the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos, getItemId(pos));
                }
            }
        });
    }

    /**
     * The holder looks up the three child views once for each inflated cell, so binding only sets
     * their state.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        View v_mask;
        CheckBox cb_check;

        ImageHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            v_mask = itemView.findViewById(R.id.v_mask);
            cb_check = itemView.findViewById(R.id.cb_check);
        }
    }
}
