/*
 * Wraps one CommonListBean with a list item type chosen by the caller, so a multi-type list
 * adapter lays it out by that type rather than by the wrapped bean's own getItemType.
 */
package com.renleria.vgtime.bean.club;

import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ClubRecommendDisplayItemBean implements MultiItemEntity {
    private final int itemType;
    private CommonListBean data;

    public ClubRecommendDisplayItemBean(int itemType, CommonListBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public CommonListBean getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setData(CommonListBean data) {
        this.data = data;
    }


}
