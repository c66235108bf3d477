package com.renleria.vgtime.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.GameTopicListFilterItemBean;
import com.renleria.vgtime.bean.games.GameTopicListItemBean;

/**
 * Rows of the game topic filter popup: one row per filter entry of the topic, labelled with its
 * title. The selected entry shows its check mark and selected text.
 */
public class GameTopicFilterAdapter extends BaseQuickAdapter<GameTopicListFilterItemBean, BaseViewHolder> {

    public GameTopicFilterAdapter(GameTopicListItemBean filterTypes) {
        super(R.layout.item_game_filter, filterTypes.getFilter_list());
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTopicListFilterItemBean item) {
        helper.setText(R.id.tv_filter, item.getTitle());
        helper.setGone(R.id.iv_check, item.getSelected());
        helper.getView(R.id.tv_filter).setSelected(item.getSelected());
    }
}
