package com.renleria.vgtime.adapter;

import android.text.TextUtils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Game rows of the game library lists. With showSaleInfo on, the date line carries the release
 * date and, when the game has one, the date of its Chinese release; with it off the date line is
 * hidden.
 */
public class GameOnSaleAdapter extends BaseQuickAdapter<ItemGameBean, BaseViewHolder> {
    private boolean showSaleInfo = false;

    public GameOnSaleAdapter() {
        this(new ArrayList<ItemGameBean>());
    }

    public GameOnSaleAdapter(List<ItemGameBean> data) {
        super(R.layout.item_game, data);
    }

    public void setShowSaleInfo(boolean showSaleInfo) {
        this.showSaleInfo = showSaleInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGameBean item) {
        TagRelatedGameAdapter.bindGameRow(helper, item);
        if (!showSaleInfo || TextUtils.isEmpty(item.getPublish_date())) {
            helper.setGone(R.id.iv_listbase_calendar, false);
            helper.setGone(R.id.tv_listbase_gamearticle_time, false);
            return;
        }
        String saleDate = item.getPublish_date();
        if (!TextUtils.isEmpty(item.getChinese_date()) && !item.getChinese_date().equals(item.getPublish_date())) {
            saleDate = saleDate + " / 中文 " + item.getChinese_date();
        }
        helper.setText(R.id.tv_listbase_gamearticle_time, saleDate);
    }
}
