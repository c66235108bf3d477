package com.renleria.vgtime.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.GameAlbumDisplayItemBean;
import com.renleria.vgtime.bean.games.GameAlbumImageItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of a game's album grid: type 1 is an album's title row (the pinned header type), type 2 one
 * image of it, a square third of the width with a play mark on video entries.
 */
public class GameImageListAdapter extends BaseMultiItemQuickAdapter<GameAlbumDisplayItemBean<GameAlbumImageItemBean>, BaseViewHolder> {

    public GameImageListAdapter(List<GameAlbumDisplayItemBean<GameAlbumImageItemBean>> data) {
        super(data);
        addItemType(1, R.layout.item_game_album_header);
        addItemType(2, R.layout.item_game_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameAlbumDisplayItemBean<GameAlbumImageItemBean> item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_header, item.getPinnedHeaderName());
                break;
            case 2:
                ImageView photo = helper.getView(R.id.iv_photo);
                helper.getView(R.id.iv_play).setVisibility(item.getData().getIs_video() ? View.VISIBLE : View.GONE);
                // Three cells per row with 12dp of spacing in all.
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                layoutParams.height = (AndroidUtil.getScreenWidth(mContext) - Utils.dip2px(12f)) / 3;
                helper.itemView.setLayoutParams(layoutParams);
                ImageLoaderManager.loadImage(mContext, item.getData().getImage_url(), photo, AndroidUtil.getScreenWidth(mContext) / 4, 3);
                break;
            default:
                break;
        }
    }
}
