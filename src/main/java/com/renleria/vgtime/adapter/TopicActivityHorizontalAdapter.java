package com.renleria.vgtime.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.util.List;

/**
 * The horizontal row of an activity in the feed (HomePageListAdapter.ITEM_ACTIVITY_TOPIC): one
 * card per entry of the activity's list with its cover and title. A tapped card opens its entry
 * like any feed entry.
 */
public class TopicActivityHorizontalAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    public TopicActivityHorizontalAdapter(List<ItemBean> data) {
        super(R.layout.item_topic_activity_horizontal_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ItemBean item) {
        ItemArticleBean articleBean = JSON.toJavaObject(item.getObject(), ItemArticleBean.class);
        ImageLoaderManager.loadImage(mContext, articleBean.getCover(), (ImageView) helper.getView(R.id.iv_topic_activity_horizontal_cover),
                Utils.dip2px(150), ImageLoaderManager.BITMAP_TYPE_LIST_USERPIC);
        helper.setText(R.id.tv_topic_activity_horizontal_title, articleBean.getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showItemClick(view.getContext(), item);
            }
        });
    }
}
