package com.renleria.vgtime.bean.games;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a game's album grid: either a pinned album header (no data) or one image of
 * that album. pinnedHeaderName is the album title the row belongs to.
 */
public class GameAlbumDisplayItemBean<T> implements MultiItemEntity {
    private T data;
    /**
     * Final, so the view type is fixed at construction.
     */
    private final int itemType;
    private String pinnedHeaderName;

    public GameAlbumDisplayItemBean(T data, int itemType, String pinnedHeaderName) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }
}
