package com.renleria.vgtime.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyScoreImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Game rows of a related-games list (games of a tag, of a vendor, more games of a developer):
 * cover, title, platforms, release date, and the score or a sale tag with the player count.
 */
public class TagRelatedGameAdapter extends BaseQuickAdapter<ItemGameBean, BaseViewHolder> {

    public TagRelatedGameAdapter() {
        this(new ArrayList<ItemGameBean>());
    }

    public TagRelatedGameAdapter(List<ItemGameBean> data) {
        super(R.layout.item_game, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGameBean item) {
        bindGameRow(helper, item);
    }

    /**
     * Fills one item_game row. Every branch sets the visibility of the views it touches, since a
     * recycled row keeps the state of the game it showed before.
     */
    static void bindGameRow(BaseViewHolder helper, ItemGameBean item) {
        ImageLoaderManager.loadImage(helper.itemView.getContext(), item.getCover_vgtime(),
                (ImageView) helper.getView(R.id.iv_listbase_gameimg), Utils.dip2px(125), 3);
        helper.setText(R.id.tv_listbase_gametitle, item.getTitle());
        if (TextUtils.isEmpty(item.getPlatforms())) {
            helper.setGone(R.id.tv_listbase_gameplatform, false);
        } else {
            helper.setGone(R.id.tv_listbase_gameplatform, true);
            helper.setText(R.id.tv_listbase_gameplatform, item.getPlatforms());
        }
        if (TextUtils.isEmpty(item.getPublish_date())) {
            helper.setGone(R.id.iv_listbase_calendar, false);
            helper.setGone(R.id.tv_listbase_gamearticle_time, false);
        } else {
            helper.setGone(R.id.iv_listbase_calendar, true);
            helper.setGone(R.id.tv_listbase_gamearticle_time, true);
            helper.setText(R.id.tv_listbase_gamearticle_time, item.getPublish_date());
        }
        int wantPlay = item.getWantplay_count() == null ? 0 : item.getWantplay_count();
        int reviews = item.getReview_count() == null ? 0 : item.getReview_count();
        if (item.getIs_onsale()) {
            // A game on sale without a score shows the no-score tag (nobody rated it) or the
            // lack-score tag (too few ratings) in place of the score.
            if (item.getScore() == null || item.getScore() == 0) {
                helper.setGone(R.id.iv_listbase_gamescore, false);
                helper.setGone(R.id.iv_listbase_gamesaletag, true);
                helper.setImageResource(R.id.iv_listbase_gamesaletag, reviews == 0 ? R.mipmap.game_noscore : R.mipmap.game_lackscore);
            } else {
                helper.setGone(R.id.iv_listbase_gamesaletag, false);
                helper.setGone(R.id.iv_listbase_gamescore, true);
                ((MyScoreImage) helper.getView(R.id.iv_listbase_gamescore)).setScore(item.getScore(), false, true);
            }
            helper.setText(R.id.tv_listbase_gamedesc, (wantPlay + reviews) + "人评价");
        } else {
            helper.setGone(R.id.iv_listbase_gamescore, false);
            helper.setGone(R.id.iv_listbase_gamesaletag, true);
            helper.setImageResource(R.id.iv_listbase_gamesaletag, R.mipmap.game_readytosale);
            helper.setText(R.id.tv_listbase_gamedesc, wantPlay + "人想玩");
        }
    }
}
