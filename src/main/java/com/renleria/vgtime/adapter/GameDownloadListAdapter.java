package com.renleria.vgtime.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.GameDownloadItemBean;
import com.renleria.vgtime.util.UIHelper;

import java.util.List;

/**
 * The places to get a game, listed in the game page's download dialog: the channel and its price.
 * Tapping a row opens the channel's link.
 */
public class GameDownloadListAdapter extends BaseQuickAdapter<GameDownloadItemBean, BaseViewHolder> {

    public GameDownloadListAdapter(List<GameDownloadItemBean> data) {
        super(R.layout.item_game_download, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelper.showWebviewActivity(view.getContext(), getData().get(position).getUrl());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDownloadItemBean item) {
        helper.setText(R.id.tv_game_download_title, item.getChannel_title());
        helper.setText(R.id.tv_game_download_price, item.getPrice());
    }
}
