package com.renleria.vgtime.base.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type list adapter of a sectioned list (section header rows among the item rows). The
 * subclass maps each item type to its layout in registerItemTypes.
 */
public abstract class BaseSectionAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseSectionAdapter(List<T> data) {
        super(data);
        registerItemTypes();
    }

    /**
     * Maps each item type to its layout with addItemType. Runs once, from the constructor.
     */
    public abstract void registerItemTypes();
}
