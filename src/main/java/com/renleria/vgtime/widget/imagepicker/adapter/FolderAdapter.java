/*
 * Backs the folder list with its own copy of the folders, which setFolders replaces as a whole.
 * Each row is built from an inflated layout whose views are cached in a FolderHolder tag. Cover
 * images are loaded through an optional ImageSelectListener; without one, no cover is loaded.
 */
package com.renleria.vgtime.widget.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.imagepicker.bean.ImageFolder;
import com.renleria.vgtime.widget.imagepicker.util.ImageSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the picker's folder list: each folder's cover, name and number of images.
 */
public class FolderAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * A private copy, so changes to the list passed to setFolders show only after setFolders is
     * called again.
     */
    private final List<ImageFolder> folders = new ArrayList<>();
    private ImageSelectListener imageSelectListener;

    public FolderAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setImageSelectListener(ImageSelectListener imageSelectListener) {
        this.imageSelectListener = imageSelectListener;
    }

    public void setFolders(List<ImageFolder> newFolders) {
        folders.clear();
        folders.addAll(newFolders);
        // Tells the attached list to redraw its rows from the new contents.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public ImageFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so the ids change when the folders are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderHolder holder;
        // A recycled row already carries its FolderHolder, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_folder_adapter, parent, false);
            holder = new FolderHolder();
            holder.iv_cover = convertView.findViewById(R.id.iv_cover);
            holder.tv_folder_name = convertView.findViewById(R.id.tv_folder_name);
            holder.tv_image_count = convertView.findViewById(R.id.tv_image_count);
            convertView.setTag(holder);
        } else {
            holder = (FolderHolder) convertView.getTag();
        }
        ImageFolder folder = folders.get(position);
        holder.tv_folder_name.setText(folder.getName());
        // The count is the number of images in the folder followed by a unit label.
        holder.tv_image_count.setText(folder.getImages().size() + "张");
        // A folder without a cover gets its image cleared, so a recycled row does not keep the
        // previous folder's cover.
        if (folder.getCoverPath() == null) {
            holder.iv_cover.setImageDrawable(null);
        } else if (imageSelectListener != null) {
            imageSelectListener.loadImage(holder.iv_cover, folder.getCoverPath());
        }
        return convertView;
    }

    static class FolderHolder {
        ImageView iv_cover;
        TextView tv_folder_name;
        TextView tv_image_count;
    }
}
