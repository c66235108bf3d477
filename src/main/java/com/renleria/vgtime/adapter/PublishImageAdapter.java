package com.renleria.vgtime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renleria.vgtime.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a short post in a grid, drawn by the screen's ImageLoader: one thumbnail per
 * image (a local path or, in a draft published before, an uploaded URL), then, while fewer than
 * MAX_COUNT are chosen, a tile that adds more. A tap on a picture goes to onPreview with its index,
 * a tap on the tile to onAddImage.
 */
public class PublishImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MAX_COUNT = 9;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private List<String> imageList;
    private Context context;
    private ImageLoader imageLoader;
    private OnImageActionListener listener;

    public interface OnImageActionListener {
        void onPreview(int position);

        void onAddImage();
    }

    public PublishImageAdapter(List<String> imageList, Context context, ImageLoader imageLoader, OnImageActionListener listener) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
        this.context = context;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    /**
     * Replaces the images; the caller notifies the change.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
    }

    @Override
    public int getItemCount() {
        return imageList.size() < MAX_COUNT ? imageList.size() + 1 : imageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < imageList.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_IMAGE) {
            return new ImageHolder(inflater.inflate(R.layout.item_publish_image_adapter, parent, false));
        }
        return new AddHolder(inflater.inflate(R.layout.item_choose_pic_adapter_add, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageHolder) {
            imageLoader.displayImage(toUri(imageList.get(position)), ((ImageHolder) holder).iv_image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPreview(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddImage();
                    }
                }
            });
        }
    }

    /**
     * ImageLoader takes URIs: a local path becomes a file:// URI, anything else is one already.
     */
    private static String toUri(String image) {
        if (image != null && image.startsWith("/")) {
            return "file://" + image;
        }
        return image;
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        ImageHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
        }
    }

    static class AddHolder extends RecyclerView.ViewHolder {
        AddHolder(View view) {
            super(view);
        }
    }
}
