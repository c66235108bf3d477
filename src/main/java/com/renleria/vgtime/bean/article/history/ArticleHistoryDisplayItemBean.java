/*
 * Holds a fixed view type, a mixed item bean and a section label, and hands the type to a
 * multi-item list adapter through getItemType.
 */
package com.renleria.vgtime.bean.article.history;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ArticleHistoryDisplayItemBean implements MultiItemEntity {
    /**
     * Final, so Lombok generates no setter; only data and section can change after construction.
     */
    private final int itemType;
    private ArticleHistoryMixItemBean data;
    private String section;

    public ArticleHistoryDisplayItemBean(int itemType, ArticleHistoryMixItemBean data, String section) {
        this.itemType = itemType;
        this.data = data;
        this.section = section;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
