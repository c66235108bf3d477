package com.renleria.vgtime.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.post.PostPicItemBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import java.util.List;

/**
 * The picture grid of the comment composer, built by PicListUtils: item type 0 is a chosen
 * picture (its local path shown as a square thumbnail), item type 1 the tile that opens the
 * picker. With showDelete each picture has a delete button (iv_delete_pics), reported to the
 * OnItemChildClickListener with the picture's position.
 */
public class ChoosePicAdapter extends BaseMultiItemQuickAdapter<PostPicItemBean, BaseViewHolder> {
    public static final int TYPE_PICTURE = 0;
    public static final int TYPE_ADD = 1;

    private boolean showDelete;

    public ChoosePicAdapter(List<PostPicItemBean> data, boolean showDelete) {
        super(data);
        this.showDelete = showDelete;
        addItemType(TYPE_PICTURE, R.layout.item_choose_pic_adapter);
        addItemType(TYPE_ADD, R.layout.item_choose_pic_adapter_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostPicItemBean item) {
        if (helper.getItemViewType() == TYPE_PICTURE) {
            int size = Utils.dip2px(100);
            ImageLoaderManager.loadLocalImage(mContext, item.getPath(), helper.getView(R.id.iv_pic), size, size,
                    ImageLoaderManager.BITMAP_TYPE_CHOOSE_PIC);
            helper.setGone(R.id.iv_delete_pics, showDelete);
            if (showDelete) {
                helper.addOnClickListener(R.id.iv_delete_pics);
            }
        }
    }
}
