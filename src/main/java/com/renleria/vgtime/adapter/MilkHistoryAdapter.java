/*
 * Each cell loads its picture at half the screen width less 12dp and sets the title, with an empty
 * title when it is missing. The adapter is built without data, which is supplied later through the
 * base adapter.
 */
package com.renleria.vgtime.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.wallpaper.WallpaperMilkItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

/**
 * Cells of the two-column grid of past sign-in pictures: the picture and its title.
 */
public class MilkHistoryAdapter extends BaseQuickAdapter<WallpaperMilkItemBean, BaseViewHolder> {

    public MilkHistoryAdapter() {
        super(R.layout.item_milk_history_adapter);
    }

    /**
     * Example: a 1080px screen at density 3 gives 540 - 36 = 504px per picture.
     */
    @Override
    protected void convert(BaseViewHolder helper, WallpaperMilkItemBean item) {
        // Half the screen width, less the cell margins.
        ImageLoaderManager.loadImage(helper.itemView.getContext(), item.getImage(),
                (ImageView) helper.getView(R.id.iv_image), AndroidUtil.getScreenWidth() / 2 - Utils.dip2px(12), ImageLoaderManager.BITMAP_TYPE_LIST_USERPIC);
        // A null or empty title shows as empty text.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
    }
}
