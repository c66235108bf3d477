package com.renleria.vgtime.bean.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A tile of the picture grid of the post editor: item type 0 is a chosen picture at path, 1 the
 * tile that adds pictures (its path is null).
 */
public class PostPicItemBean implements MultiItemEntity {
    public int itemType;
    public String path;

    public PostPicItemBean(int itemType, String path) {
        this.itemType = itemType;
        this.path = path;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }
}
