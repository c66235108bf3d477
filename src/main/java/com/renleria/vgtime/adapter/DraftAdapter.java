package com.renleria.vgtime.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;

import java.util.List;

import draft.TweetDraft;

/**
 * The draft box: per draft its kind (short post, long post, question), when it was saved, the
 * board, the title of a long post, the text, and one picture (a long post's cover, else the first
 * picture of a short post) whose taps are child clicks of iv_listbase_image.
 */
public class DraftAdapter extends BaseQuickAdapter<TweetDraft, BaseViewHolder> {

    public DraftAdapter(List<TweetDraft> data) {
        super(R.layout.item_draft_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TweetDraft item) {
        String kind = item.getPublishType() == 3 ? "长文" : "短帖";
        if (item.isQuestion()) {
            kind += " · 提问";
        }
        helper.setText(R.id.tv_draft_type, kind);
        helper.setText(R.id.tv_draft_time, item.getPublishTime() > 0 ? StringUtils.friendly_time(item.getPublishTime()) : "");

        boolean hasBlock = item.getBlock() != null && !TextUtils.isEmpty(item.getBlock().getTitle());
        helper.setGone(R.id.tv_draft_block, hasBlock);
        if (hasBlock) {
            helper.setText(R.id.tv_draft_block, item.getBlock().getTitle());
        }

        boolean hasTitle = !TextUtils.isEmpty(item.getTitle());
        helper.setGone(R.id.tv_draft_title, hasTitle);
        if (hasTitle) {
            helper.setText(R.id.tv_draft_title, item.getTitle());
        }
        helper.setText(R.id.tv_draft_content, item.getContent() == null ? "" : item.getContent());

        String image = null;
        if (item.getPublishType() == 3) {
            image = !TextUtils.isEmpty(item.getCoverUrl()) ? item.getCoverUrl() : item.getCoverPath();
        } else if (item.getImages() != null && item.getImages().length > 0) {
            image = item.getImages()[0];
        }
        helper.setGone(R.id.iv_listbase_image, !TextUtils.isEmpty(image));
        if (!TextUtils.isEmpty(image)) {
            int size = Utils.dip2px(80);
            ImageLoaderManager.loadLocalImage(mContext, image, helper.getView(R.id.iv_listbase_image), size, size,
                    ImageLoaderManager.BITMAP_TYPE_CHOOSE_PIC);
            helper.addOnClickListener(R.id.iv_listbase_image);
        }
    }
}
