package com.renleria.vgtime.adapter;

import android.text.TextUtils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.GameReleaseVersionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Rows of a game's release history: version name, release time, download size and the notes of
 * that version. Size and notes are hidden when the server sends none.
 */
public class GameReleaseVersionAdapter extends BaseQuickAdapter<GameReleaseVersionBean, BaseViewHolder> {

    public GameReleaseVersionAdapter() {
        super(R.layout.item_game_release_version_adapter, new ArrayList<GameReleaseVersionBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GameReleaseVersionBean item) {
        helper.setText(R.id.tv_release_version, item.getVersion());
        helper.setText(R.id.tv_release_time, item.getRelease_datetime());
        if (TextUtils.isEmpty(item.getSize())) {
            helper.setGone(R.id.tv_release_size, false);
        } else {
            helper.setGone(R.id.tv_release_size, true);
            helper.setText(R.id.tv_release_size, item.getSize());
        }
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_release_content, false);
        } else {
            helper.setGone(R.id.tv_release_content, true);
            helper.setText(R.id.tv_release_content, item.getContent());
        }
    }
}
