package com.renleria.vgtime.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.common_list.CommonListCommentSourceBean;
import com.renleria.vgtime.bean.message.MessageItemBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;

import java.net.URLDecoder;

/**
 * Rows of one message list (type 2 new comments, 3 mentions, 5 likes): who wrote it and when,
 * the text, its first picture and where it was written. A game source (source_type 3) shows the
 * game's name in its own box, any other source its title. The reply box shows for types 2 and 3
 * only. Avatar, name, source, picture and reply box are child clicks.
 */
public class MessageTypeListAdapter extends BaseQuickAdapter<MessageItemBean, BaseViewHolder> {
    /**
     * The list type the rows belong to.
     */
    public int type;

    public MessageTypeListAdapter(int type) {
        super(R.layout.item_message_type_list_adapter);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItemBean item) {
        ImageLoaderManager.loadImage(helper.itemView.getContext(), item.getUser_avatar(),
                (ImageView) helper.getView(R.id.civ_message_typelist_avatar), Utils.dip2px(40), ImageLoaderManager.BITMAP_TYPE_USERHEAD);
        helper.setText(R.id.tv_message_typelist_name, TextUtils.isEmpty(item.getUser_name()) ? "" : item.getUser_name());
        helper.setText(R.id.tv_message_typelist_time, item.getCreate_at() != 0 ? StringUtils.friendly_time(item.getCreate_at()) : "");
        helper.setGone(R.id.tv_message_typelist_content, !TextUtils.isEmpty(item.getContent()));
        helper.setText(R.id.tv_message_typelist_content, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());

        // images is URL-encoded and comma-separated; the row shows the first one.
        String image = TextUtils.isEmpty(item.getImages()) ? "" : URLDecoder.decode(item.getImages()).split(",")[0];
        helper.setGone(R.id.iv_listbase_image, !TextUtils.isEmpty(image));
        if (!TextUtils.isEmpty(image)) {
            ImageLoaderManager.loadImage(helper.itemView.getContext(), image,
                    (ImageView) helper.getView(R.id.iv_listbase_image), Utils.dip2px(100), ImageLoaderManager.BITMAP_TYPE_LIST_USERPIC);
        }

        CommonListCommentSourceBean source = item.getSource();
        boolean gameSource = source != null && source.getSource_type() == 3;
        helper.setGone(R.id.rl_message_typelist_source_game, gameSource);
        helper.setGone(R.id.tv_message_typelist_source_content, source != null && !gameSource);
        if (gameSource) {
            helper.setText(R.id.tv_message_typelist_source_game_content,
                    source.getGame_object() == null || TextUtils.isEmpty(source.getGame_object().getTitle()) ? "" : source.getGame_object().getTitle());
        } else if (source != null) {
            helper.setText(R.id.tv_message_typelist_source_content, TextUtils.isEmpty(source.getTitle()) ? "" : source.getTitle());
        }

        helper.setGone(R.id.rl_message_typelist_comment, type == 2 || type == 3);
        helper.addOnClickListener(R.id.civ_message_typelist_avatar, R.id.tv_message_typelist_name,
                R.id.rl_message_typelist_source_game, R.id.tv_message_typelist_source_game_content,
                R.id.tv_message_typelist_source_content, R.id.iv_listbase_image, R.id.rl_message_typelist_comment);
    }
}
