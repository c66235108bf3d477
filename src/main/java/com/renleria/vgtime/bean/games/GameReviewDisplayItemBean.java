/*
 * Combines a review bean, a distribution section and a row type into one entry for a multi-type
 * list from the BaseRecyclerViewAdapterHelper library, whose adapter reads getItemType to choose a
 * layout for the row.
 */
package com.renleria.vgtime.bean.games;

import com.renleria.vgtime.bean.common_list.CommonListGameMarkBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GameReviewDisplayItemBean implements MultiItemEntity {
    private CommonListGameMarkBean data;
    /**
     * Final with no setter, so a row's type is fixed at construction, while data and section can
     * still be replaced later.
     */
    private final int itemType;
    private GameReviewDistributionBean section;

    public GameReviewDisplayItemBean(CommonListGameMarkBean data, int itemType, GameReviewDistributionBean section) {
        this.data = data;
        this.itemType = itemType;
        this.section = section;
    }

    public CommonListGameMarkBean getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public GameReviewDistributionBean getSection() {
        return section;
    }

    public void setData(CommonListGameMarkBean data) {
        this.data = data;
    }

    public void setSection(GameReviewDistributionBean section) {
        this.section = section;
    }
}
