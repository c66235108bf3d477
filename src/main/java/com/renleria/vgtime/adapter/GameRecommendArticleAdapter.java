package com.renleria.vgtime.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import java.util.List;

/**
 * The horizontal strip of a game's hot articles on the game page: each card shows the cover and
 * the title. The list is the page's own; it refills it and calls notifyDataSetChanged.
 */
public class GameRecommendArticleAdapter extends BaseQuickAdapter<ItemArticleBean, BaseViewHolder> {

    public GameRecommendArticleAdapter(List<ItemArticleBean> data) {
        super(R.layout.item_game_recommend_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemArticleBean item) {
        ImageView cover = helper.getView(R.id.iv_game_recommend_article_cover);
        ImageLoaderManager.loadImage(mContext, item.getCover(), cover, Utils.dip2px(150), ImageLoaderManager.BITMAP_TYPE_LIST_USERPIC);
        helper.setText(R.id.tv_game_recommend_article_title, item.getTitle());
    }
}
