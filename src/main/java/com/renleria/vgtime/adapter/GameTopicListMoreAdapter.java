/*
 * Binds topic entries into rows of an adapter that starts empty and is filled later through the
 * base adapter's data calls. Each bind loads the cover sized to the screen width less 24dp, sets
 * the title, and decides the description line's visibility from the remarker text.
 */
package com.renleria.vgtime.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.GameTopicListItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Rows of the "more" list of one topic category: the topic's cover across the width, its title
 * and its description line (hidden when empty).
 */
public class GameTopicListMoreAdapter extends BaseQuickAdapter<GameTopicListItemBean, BaseViewHolder> {

    public GameTopicListMoreAdapter() {
        // The adapter owns this fresh, empty, mutable list, so data added later is appended to it.
        super(R.layout.item_game_topic_list_more_adapter, new ArrayList<GameTopicListItemBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTopicListItemBean item) {
        // Example: a 1080px screen at density 3 gives 1080 - 72 = 1008px as the requested width.
        ImageLoaderManager.loadImage(helper.itemView.getContext(), item.getCover(),
                (ImageView) helper.getView(R.id.iv_topic_more_cover), AndroidUtil.getScreenWidth() - Utils.dip2px(24), 2);
        helper.setText(R.id.tv_topic_more_title, item.getTitle());
        // Visibility is set on both branches because rows are reused; a row hidden for one topic
        // would otherwise stay hidden for the next.
        if (TextUtils.isEmpty(item.getRemarker())) {
            helper.setGone(R.id.tv_topic_more_desc, false);
        } else {
            helper.setGone(R.id.tv_topic_more_desc, true);
            helper.setText(R.id.tv_topic_more_desc, item.getRemarker());
        }
    }
}
