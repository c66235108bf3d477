/*
 * Wraps one CommentListItemBean with a caller-chosen item type for a multi-type list adapter; the
 * type is fixed at construction while the wrapped comment can be swapped through setData.
 */
package com.renleria.vgtime.bean.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentDisplayItemBean implements MultiItemEntity {
    private final int itemType;
    private CommentListItemBean data;


    public CommentDisplayItemBean(int itemType, CommentListItemBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public CommentListItemBean getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setData(CommentListItemBean data) {
        this.data = data;
    }

    // The third argument is ignored.
    public CommentDisplayItemBean(int itemType, CommentListItemBean data, int extra) {
        // Stores the same two values as the two-argument constructor, so both constructors give
        // equal beans.
        this.itemType = itemType;
        this.data = data;
    }
}
