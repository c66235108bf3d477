/*
 * Binds a mixed feed list in which each CommonListBean is drawn with one of several layouts,
 * chosen by its item type: short posts, long posts, comments, game ratings, strategy groups and
 * block recommendations. convert reads the holder's view type, pulls the matching sub-bean
 * (article, comment, game, strategy group or community) and fills that layout. The shared style
 * field switches whole blocks of a row on or off for the screen hosting the list. updateLikeState
 * redraws only the like icon, colour and count, for both convert and outside callers. Image taps
 * go to the optional imageListener, or fall back to the image pager.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyScoreImage;
import com.renleria.vgtime.widget.ninelayout.NineGridlayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import listener.ImageClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ColorUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import share.UserNameClickableSpan;

import app.adapter.NineGridAdapter;

import static app.config.AppConstants.IMAGE_GRID_MARGIN;
import static app.config.AppConstants.IMAGE_GRID_SPACING;
import static app.config.AppConstants.VERIFY_FIRM_OFFICIAL;
import static app.config.AppConstants.VERIFY_USER_OFFICIAL;

/**
 * Holders are recycled across rows, so every optional view in a branch is set to visible or gone
 * on both sides of each condition; a branch that only showed a view would leave it stale on the
 * next row. In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it GONE,
 * while setVisible toggles VISIBLE and INVISIBLE.
 */
public class CommonListAdapter extends BaseMultiItemQuickAdapter<CommonListBean, BaseViewHolder> {
    /**
     * Read on every bind and in updateLikeState. It decides which header, footer, game block and
     * margin variant a row gets, so changing it only affects rows bound after the change.
     */
    public ListStyle style;

    /**
     * Each addItemType pairs a type code returned by an item with the layout inflated for it;
     * convert must switch on these same codes. Adding a new row kind needs both an entry here and
     * a case below.
     */
    public CommonListAdapter(List<CommonListBean> data, ListStyle style){
        super(data);
        this.style = style;
        // Type 0 has no case in convert, so its layout is inflated and left exactly as the XML
        // defines it.
        addItemType(0, R.layout.item_null);
        addItemType(1001, R.layout.item_common_publish_short);
        addItemType(1002, R.layout.item_common_publish_long);
        addItemType(3, R.layout.item_common_gamereview);
        addItemType(110, R.layout.item_post_strategy_group);
        addItemType(2, R.layout.item_common_comment);
        addItemType(4, R.layout.item_club_block_recommend);
    }


    /**
     * All rows are rebuilt from the bean on each bind; no view state is cached in the adapter.
     * Anonymous listeners created here capture context and item, so clicks act on the bean bound
     * at that moment.
     */
    @Override
    public void convert(final BaseViewHolder holder, CommonListBean item) {
        // The context comes from the row view, so image loading and activity launches use the
        // hosting screen's context.
        final Context context = holder.itemView.getContext();
        // The view type comes from the item's type code registered in the constructor. A code with
        // no case here falls through and binds nothing.
        switch (holder.getItemViewType()){
            case 1001:
                //用户信息
                holder.setVisible(R.id.tv_common_action_tag, true);
                // The header block down to the verify icon is repeated in the 1002, 2 and 3
                // branches, each reading its own sub-bean. A change to header behaviour must be
                // made in all of them.
                holder.setText(R.id.tv_common_action_tag, item.getArticle().getDisplay_type_string());
                // Avatar is requested at 30dp. The level decoration is applied to the same
                // CircleImageView right after, so the avatar view must be a CircleImageView or the
                // cast fails.
                ImageLoaderManager.loadImage(context, item.getArticle().getUser_avatar(), (ImageView) holder.getView(R.id.civ_common_avatar), Utils.dip2px(30), 1);
                Utils.showAvatarLevelCircle((CircleImageView) holder.getView(R.id.civ_common_avatar), item.getArticle().getUser_level());
                holder.addOnClickListener(R.id.civ_common_avatar);

                holder.setText(R.id.tv_common_name, item.getArticle().getUser_name());
                Utils.showNickNameLevelColor((TextView) holder.getView(R.id.tv_common_name), item.getArticle().getUser_level(), R.color.text_black_main);
                holder.addOnClickListener(R.id.tv_common_name);
                Utils.showAccountLevel((ImageView) holder.getView(R.id.iv_common_user_level), item.getArticle().getUser_level());
                // Only badges flagged as selected are shown, at most two. For example, an award
                // list of three badges with the first and third selected yields list [first,
                // third]; both slots show, filled in that order. A fourth selected badge would be
                // ignored.
                if(item.getArticle().getAward_list()!=null && item.getArticle().getAward_list().size() > 0){
                    List<BadgeBean> list = new ArrayList<BadgeBean>();
                    list.clear();
                    for (BadgeBean badge : item.getArticle().getAward_list()) {
                        if (badge.getIs_selected()) {
                            list.add(badge);
                        }
                    }
                    // One selected badge shows slot 1 and hides slot 2. Zero selected, even with a
                    // non-empty award list, hides both.
                    if(list.size() == 1){
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                        ImageLoaderManager.loadImage(context, list.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                    }else if(list.size() > 1){
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, true);
                        ImageLoaderManager.loadImage(context, list.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                        ImageLoaderManager.loadImage(context, list.get(1).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_2), Utils.dip2px(40), 2);
                    }else{
                        holder.setGone(R.id.iv_common_user_badge_1, false);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                    }
                }else{
                    // A null or empty award list hides both badge slots, so a recycled row never
                    // keeps badges from an earlier user.
                    holder.setGone(R.id.iv_common_user_badge_1, false);
                    holder.setGone(R.id.iv_common_user_badge_2, false);
                }
                // The worn title shows only when non-empty; TextUtils.isEmpty treats null and ""
                // alike.
                if(!TextUtils.isEmpty(item.getArticle().getUser_wear_title())){
                    holder.setGone(R.id.tv_common_user_title, true);
                    holder.setText(R.id.tv_common_user_title, item.getArticle().getUser_wear_title());
                }else{
                    holder.setGone(R.id.tv_common_user_title, false);
                }

                // Creation time is shown through StringUtils.friendly_time rather than as a raw
                // value.
                holder.setText(R.id.tv_common_time, StringUtils.friendly_time(item.getArticle().getCreate_at()));

                // Firm-official and user-official verify types each get their own icon. Any other
                // verify type hides the icon.
                if (item.getArticle().getVerify_type() == VERIFY_FIRM_OFFICIAL) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
                } else if (item.getArticle().getVerify_type() == VERIFY_USER_OFFICIAL) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
                } else {
                    holder.setGone(R.id.iv_common_identify_icon, false);
                }

                //底部按钮
                if(style == ListStyle.COLLECTION_STYLE){
                    // Collection screens hide both the comment and the like footer, and no footer
                    // click listeners are registered in that case.
                    holder.setGone(R.id.rl_footer_common_comment, false);
                    holder.setGone(R.id.rl_footer_common_like, false);
                }else {
                    holder.setGone(R.id.rl_footer_common_comment, true);
                    // A null or zero reply count shows the fixed comment label instead of a
                    // number. Both paths register the click, so the footer is tappable even with
                    // no replies.
                    if (item.getArticle().getReply_num() != null && item.getArticle().getReply_num() > 0) {
                        holder.setText(R.id.tv_footer_common_comment, StringUtils.getReplyCountNumber(item.getArticle().getReply_num()));
                        holder.addOnClickListener(R.id.rl_footer_common_comment);
                    } else {
                        holder.setText(R.id.tv_footer_common_comment, "评论");
                        holder.addOnClickListener(R.id.rl_footer_common_comment);
                    }

                    // The like footer is made visible before updateLikeState fills it.
                    // updateLikeState recognises this row by its view type and writes only the
                    // footer like views.
                    holder.setGone(R.id.rl_footer_common_like, true);
                    updateLikeState(context, item, holder);
                    holder.addOnClickListener(R.id.rl_footer_common_like);
                }
                // Question posts show a status tag: solved posts get the blue colour, unsolved
                // ones the vice text colour. Non-question posts hide the tag.
                if(item.getArticle().getIs_question()){
                    holder.setGone(R.id.tv_common_question_mark, true);
                    if(item.getArticle().getIs_solved()){
                        holder.setText(R.id.tv_common_question_mark, "已有最佳答案 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(context, R.color.text_blue));
                    }else{
                        holder.setText(R.id.tv_common_question_mark, "待解决 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(context, R.color.text_black_vice));
                    }
                }else{
                    holder.setGone(R.id.tv_common_question_mark, false);
                }
                // The block tag needs a community and is suppressed on the game-detail and
                // block-detail screens. The click is registered on the title text, not on the
                // surrounding container.
                if(item.getArticle().getCommunity() != null && style != ListStyle.GAMEDETAIL_STYLE && style != ListStyle.BLOCKDETAIL_STYLE){
                    holder.setGone(R.id.rl_footer_common_block, true);
                    holder.setText(R.id.tv_footer_common_block, item.getArticle().getCommunity().getTitle());
                    holder.addOnClickListener(R.id.tv_footer_common_block);
                }else{
                    holder.setGone(R.id.rl_footer_common_block, false);
                }

                //读取正文
                if(TextUtils.isEmpty(item.getArticle().getContent())){
                    // Empty content hides the text view. Otherwise the text runs through
                    // StringUtils.getContent with the target view, and the view is registered for
                    // child clicks.
                    holder.setGone(R.id.tv_common_short_content, false);
                }else{
                    holder.setGone(R.id.tv_common_short_content, true);
                    holder.setText(R.id.tv_common_short_content, StringUtils.getContent(context, item.getArticle().getContent(), (TextView) holder.getView(R.id.tv_common_short_content), false, true));
                    holder.addOnClickListener(R.id.tv_common_short_content);
                }

                // Images arrive as one URL-encoded string of comma-separated URLs. The empty case
                // hides the whole image stub.
                if(TextUtils.isEmpty(item.getArticle().getImages())){
                    holder.setGone(R.id.vs_common_short_image, false);
                }else{
                    // The string is decoded once, then split. For example "a.jpg,b.jpg,c.jpg"
                    // gives three entries and takes the grid path below. The array is final
                    // because the single-image click listener captures it.
                    final String[] imgs = URLDecoder.decode(item.getArticle().getImages()).split(",");
                    // This branch can run: String.split drops trailing empty strings, so a decoded
                    // value made only of commas, such as ",,", yields a zero-length array and the
                    // image area is hidden.
                    if(imgs.length <= 0){
                        holder.setGone(R.id.vs_common_short_image, false);
                    }else if(imgs.length == 1){
                        // Exactly one image uses the standalone ImageView and hides the nine-grid.
                        // The multi-image branch does the reverse, so only one of the two is ever
                        // visible.
                        holder.setGone(R.id.vs_common_short_image, true);
                        holder.setGone(R.id.ngrid_layout, false);
                        holder.setGone(R.id.iv_listbase_image, true);
                        final ImageView iv = holder.itemView.findViewById(R.id.iv_listbase_image);
                        Logs.loge("postForm","img_url="+URLDecoder.decode(imgs[0]));
                        // The single image is forced to a square whose side is the two-column grid
                        // cell size from AndroidUtil.getTwoGridSize. The same size is passed to
                        // the loader as the requested size.
                        iv.setLayoutParams(new RelativeLayout.LayoutParams(AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING), AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING)));
                        ImageLoaderManager.loadImage(context, imgs[0], iv, AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING), 2);
                        // A new listener replaces any listener left by a previous bind. It wraps
                        // the one URL in a list and opens at index 0.
                        holder.getView(R.id.iv_listbase_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(imgs[0]);
                                // A registered imageListener takes every image tap. Without one,
                                // the tap opens UIHelper's image pager with the same list and
                                // index.
                                if (imageListener != null)
                                    imageListener.onImageClick(list, 0);
                                else
                                    UIHelper.showImagePagerActivity(context, list, 0);
                            }
                        });
                    }else{
                        // Two or more images go to the NineGridlayout. Every decoded URL is handed
                        // over, in order.
                        holder.setGone(R.id.vs_common_short_image, true);
                        holder.setGone(R.id.ngrid_layout, true);
                        holder.setGone(R.id.iv_listbase_image, false);
                        // Arrays.asList gives a fixed-size view, so it is copied into a real
                        // ArrayList before the NineGridAdapter receives it.
                        ArrayList<String> dataList = new ArrayList<String>(Arrays.asList(imgs));
                        NineGridAdapter adapter = new NineGridAdapter(dataList);
                        ((NineGridlayout) holder.getView(R.id.ngrid_layout)).setAdapter(adapter, 1);
                        // The grid gets the item listener only when one is registered; without one
                        // the listener is not set here.
                        if (imageListener != null)
                            ((NineGridlayout) holder.getView(R.id.ngrid_layout)).setOnItemClickListener(imageListener);
                    }
                }

                break;
            // Long posts share the header, footer, question tag and block tag of 1001, then add a
            // title and a cover image in place of content and inline images.
            case 1002:
                //用户信息
                holder.setVisible(R.id.tv_common_action_tag, true);
                holder.setText(R.id.tv_common_action_tag, item.getArticle().getDisplay_type_string());
                ImageLoaderManager.loadImage(context, item.getArticle().getUser_avatar(), (ImageView) holder.getView(R.id.civ_common_avatar), Utils.dip2px(30), 1);
                Utils.showAvatarLevelCircle((CircleImageView) holder.getView(R.id.civ_common_avatar), item.getArticle().getUser_level());
                holder.addOnClickListener(R.id.civ_common_avatar);

                holder.setText(R.id.tv_common_name, item.getArticle().getUser_name());
                Utils.showNickNameLevelColor((TextView) holder.getView(R.id.tv_common_name), item.getArticle().getUser_level(), R.color.text_black_main);
                holder.addOnClickListener(R.id.tv_common_name);
                Utils.showAccountLevel((ImageView) holder.getView(R.id.iv_common_user_level), item.getArticle().getUser_level());
                // Same two-slot badge rule as in the 1001 branch, applied to this row's article.
                if(item.getArticle().getAward_list()!=null && item.getArticle().getAward_list().size() > 0){
                    List<BadgeBean> list = new ArrayList<BadgeBean>();
                    list.clear();
                    for (BadgeBean badge : item.getArticle().getAward_list()) {
                        if (badge.getIs_selected()) {
                            list.add(badge);
                        }
                    }
                    if(list.size() == 1){
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                        ImageLoaderManager.loadImage(context, list.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                    }else if(list.size() > 1){
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, true);
                        ImageLoaderManager.loadImage(context, list.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                        ImageLoaderManager.loadImage(context, list.get(1).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_2), Utils.dip2px(40), 2);
                    }else{
                        holder.setGone(R.id.iv_common_user_badge_1, false);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                    }
                }else{
                    holder.setGone(R.id.iv_common_user_badge_1, false);
                    holder.setGone(R.id.iv_common_user_badge_2, false);
                }
                if(!TextUtils.isEmpty(item.getArticle().getUser_wear_title())){
                    holder.setGone(R.id.tv_common_user_title, true);
                    holder.setText(R.id.tv_common_user_title, item.getArticle().getUser_wear_title());
                }else{
                    holder.setGone(R.id.tv_common_user_title, false);
                }

                holder.setText(R.id.tv_common_time, StringUtils.friendly_time(item.getArticle().getCreate_at()));

                if (item.getArticle().getVerify_type() == VERIFY_FIRM_OFFICIAL) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
                } else if (item.getArticle().getVerify_type() == VERIFY_USER_OFFICIAL) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
                } else {
                    holder.setGone(R.id.iv_common_identify_icon, false);
                }

                //底部按钮
                if(style == ListStyle.COLLECTION_STYLE){
                    holder.setGone(R.id.rl_footer_common_comment, false);
                    holder.setGone(R.id.rl_footer_common_like, false);
                }else {
                    holder.setGone(R.id.rl_footer_common_comment, true);
                    // Same reply-count rule as in the 1001 branch: a null or zero count shows the
                    // fixed label, and the click is registered either way.
                    if (item.getArticle().getReply_num() != null && item.getArticle().getReply_num() > 0) {
                        holder.setText(R.id.tv_footer_common_comment, StringUtils.getReplyCountNumber(item.getArticle().getReply_num()));
                        holder.addOnClickListener(R.id.rl_footer_common_comment);
                    } else {
                        holder.setText(R.id.tv_footer_common_comment, "评论");
                        holder.addOnClickListener(R.id.rl_footer_common_comment);
                    }

                    holder.setGone(R.id.rl_footer_common_like, true);
                    updateLikeState(context, item, holder);
                    holder.addOnClickListener(R.id.rl_footer_common_like);
                }

                if(item.getArticle().getIs_question()){
                    holder.setGone(R.id.tv_common_question_mark, true);
                    if(item.getArticle().getIs_solved()){
                        holder.setText(R.id.tv_common_question_mark, "已有最佳答案 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(context, R.color.text_blue));
                    }else{
                        holder.setText(R.id.tv_common_question_mark, "待解决 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(context, R.color.text_black_vice));
                    }
                }else{
                    holder.setGone(R.id.tv_common_question_mark, false);
                }

                if(item.getArticle().getCommunity() != null && style != ListStyle.GAMEDETAIL_STYLE && style != ListStyle.BLOCKDETAIL_STYLE){
                    holder.setGone(R.id.rl_footer_common_block, true);
                    holder.setText(R.id.tv_footer_common_block, item.getArticle().getCommunity().getTitle());
                    holder.addOnClickListener(R.id.tv_footer_common_block);
                }else{
                    holder.setGone(R.id.rl_footer_common_block, false);
                }

                // The title is set unconditionally, with no empty check; a missing title shows as
                // empty text.
                holder.setText(R.id.tv_common_long_title, item.getArticle().getTitle());


                // The cover shows only when a URL is present and is requested at 120dp; otherwise
                // the cover view is hidden.
                if(TextUtils.isEmpty(item.getArticle().getCover())){
                    holder.setGone(R.id.iv_common_long_cover, false);
                }else{
                    holder.setGone(R.id.iv_common_long_cover, true);
                    ImageLoaderManager.loadImage(context, item.getArticle().getCover(), (ImageView) holder.getView(R.id.iv_common_long_cover), Utils.dip2px(120), 2);
                }

                break;
            // Comment rows read everything from item.getComment(). Below the shared header they
            // show the comment text, its images, and a source block describing what was commented
            // on.
            case 2:
                //用户信息
                holder.setVisible(R.id.tv_common_action_tag, true);
                holder.setText(R.id.tv_common_action_tag, item.getComment().getDisplay_type_string());
                ImageLoaderManager.loadImage(context, item.getComment().getUser_avatar(), (ImageView) holder.getView(R.id.civ_common_avatar), Utils.dip2px(30), 1);
                Utils.showAvatarLevelCircle((CircleImageView) holder.getView(R.id.civ_common_avatar), item.getComment().getUser_level());
                holder.addOnClickListener(R.id.civ_common_avatar);

                holder.setText(R.id.tv_common_name, item.getComment().getUser_name());
                Utils.showNickNameLevelColor((TextView) holder.getView(R.id.tv_common_name), item.getComment().getUser_level(), R.color.text_black_main);
                holder.addOnClickListener(R.id.tv_common_name);
                Utils.showAccountLevel((ImageView) holder.getView(R.id.iv_common_user_level), item.getComment().getUser_level());
                if(item.getComment().getAward_list()!=null && item.getComment().getAward_list().size() > 0){
                    List<BadgeBean> list = new ArrayList<BadgeBean>();
                    list.clear();
                    for (BadgeBean badge : item.getComment().getAward_list()) {
                        if (badge.getIs_selected()) {
                            list.add(badge);
                        }
                    }
                    if(list.size() == 1){
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                        ImageLoaderManager.loadImage(context, list.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                    }else if(list.size() > 1){
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, true);
                        ImageLoaderManager.loadImage(context, list.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                        ImageLoaderManager.loadImage(context, list.get(1).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_2), Utils.dip2px(40), 2);
                    }else{
                        holder.setGone(R.id.iv_common_user_badge_1, false);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                    }
                }else{
                    holder.setGone(R.id.iv_common_user_badge_1, false);
                    holder.setGone(R.id.iv_common_user_badge_2, false);
                }
                if(!TextUtils.isEmpty(item.getComment().getUser_wear_title())){
                    holder.setGone(R.id.tv_common_user_title, true);
                    holder.setText(R.id.tv_common_user_title, item.getComment().getUser_wear_title());
                }else{
                    holder.setGone(R.id.tv_common_user_title, false);
                }

                holder.setText(R.id.tv_common_time, StringUtils.friendly_time(item.getComment().getCreate_at()));

                if (item.getComment().getVerify_type() == VERIFY_FIRM_OFFICIAL) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
                } else if (item.getComment().getVerify_type() == VERIFY_USER_OFFICIAL) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
                } else {
                    holder.setGone(R.id.iv_common_identify_icon, false);
                }

                //正文
                if(TextUtils.isEmpty(item.getComment().getContent())){
                    // Same empty-content rule as the short-post body, here on the comment content
                    // view.
                    holder.setGone(R.id.tv_common_comment_content, false);
                }else{
                    holder.setGone(R.id.tv_common_comment_content, true);
                    holder.setText(R.id.tv_common_comment_content, StringUtils.getContent(context, item.getComment().getContent(), (TextView) holder.getView(R.id.tv_common_comment_content), false, true));
                    holder.addOnClickListener(R.id.tv_common_comment_content);
                }
                //图片
                if(TextUtils.isEmpty(item.getComment().getImages())){
                    holder.setGone(R.id.vs_common_comment_image, false);
                }else{
                    // Same decode and split rule as in the 1001 branch, so ",," also hides the
                    // comment image area here. The single-image and grid paths mirror that branch.
                    final String[] imgs = URLDecoder.decode(item.getComment().getImages()).split(",");
                    if(imgs.length <= 0){
                        holder.setGone(R.id.vs_common_comment_image, false);
                    }else if(imgs.length == 1){
                        holder.setGone(R.id.vs_common_comment_image, true);
                        holder.setGone(R.id.ngrid_layout, false);
                        holder.setGone(R.id.iv_listbase_image, true);
                        // The single image is sized to the two-column grid cell, as in the 1001
                        // branch, but is looked up through the holder each time instead of being
                        // kept in a local.
                        holder.getView(R.id.iv_listbase_image).setLayoutParams(new RelativeLayout.LayoutParams(AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING), AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING)));
                        ImageLoaderManager.loadImage(context, imgs[0], (ImageView) holder.getView(R.id.iv_listbase_image), AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING), 2);
                        holder.getView(R.id.iv_listbase_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(imgs[0]);
                                if (imageListener != null)
                                    imageListener.onImageClick(list, 0);
                                else
                                    UIHelper.showImagePagerActivity(context, list, 0);
                            }
                        });
                    }else{
                        holder.setGone(R.id.vs_common_comment_image, true);
                        holder.setGone(R.id.ngrid_layout, true);
                        holder.setGone(R.id.iv_listbase_image, false);
                        ArrayList<String> dataList = new ArrayList<String>(Arrays.asList(imgs));
                        NineGridAdapter adapter = new NineGridAdapter(dataList);
                        ((NineGridlayout) holder.getView(R.id.ngrid_layout)).setAdapter(adapter, 1);
                        if (imageListener != null)
                            ((NineGridlayout) holder.getView(R.id.ngrid_layout)).setOnItemClickListener(imageListener);
                    }
                }

                //来源
                //根据不同来源设置来源样式
                if(item.getComment().getSource().getSource_type()==3){
                    // Source type 3 uses the game-style source block and hides the plain text
                    // source; every other type does the reverse. getSource() is dereferenced
                    // without a null check, so every comment item must carry a source.
                    holder.setGone(R.id.tv_common_comment_source_content, false);
                    holder.setGone(R.id.rl_common_comment_source_game, true);
                    holder.addOnClickListener(R.id.rl_common_comment_source_game);
                    holder.setText(R.id.tv_common_source_game_title, item.getComment().getSource().getGame_object().getTitle());
                    // The game-source text is built as an optional clickable user name plus a
                    // separator, or a fixed prefix, followed by the quoted source title when there
                    // is one.
                    SpannableStringBuilder text = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(item.getComment().getSource().getUser_name())) {
                        holder.getView(R.id.tv_common_source_game_content).setOnTouchListener(new StringUtils.LinkMovementMethodOverride());
                        ((TextView) (holder.getView(R.id.tv_common_source_game_content))).setMovementMethod(LinkMovementMethod.getInstance());
                        // LinkMovementMethod is set on the view above; a ClickableSpan only
                        // receives taps when the TextView has such a movement method.
                        text.append(item.getComment().getSource().getUser_name());

                        // The span covers indexes 0 to the name length. It is set before anything
                        // else is appended, so only the name is clickable.
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the separator appended next from joining
                        // the span.
                        text.setSpan(new UserNameClickableSpan(false, false) {
                            @Override
                            public void onClick(View widget) {
                                // The tap opens the profile with the source's user id and name.
                                UIHelper.showOtherPersonalActivity(context,
                                        item.getComment().getSource().getUser_id(), item.getComment().getSource().getUser_name());
                            }
                        }, 0, item.getComment().getSource().getUser_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text.append("：");
                    } else {
                        // Without a user name, a fixed prefix replaces the name and separator, and
                        // no span is added.
                        text.append("点评：");
                    }
                    // The title is wrapped in double quotes. An empty title adds nothing, leaving
                    // just the name or the prefix.
                    if (!TextUtils.isEmpty(item.getComment().getSource().getTitle())) {
                        text.append("\"" + item.getComment().getSource().getTitle() + "\"");
                    }
                    holder.setText(R.id.tv_common_source_game_content, text);
                    holder.addOnClickListener(R.id.tv_common_source_game_content);
                }else{
                    // Non-game sources build their text in the same order: name span or prefix
                    // first, then either the title or image placeholders.
                    SpannableStringBuilder text = new SpannableStringBuilder();
                    holder.setGone(R.id.tv_common_comment_source_content, true);
                    holder.setGone(R.id.rl_common_comment_source_game, false);
                    if (!TextUtils.isEmpty(item.getComment().getSource().getUser_name())) {
                        holder.getView(R.id.tv_common_comment_source_content).setOnTouchListener(new StringUtils.LinkMovementMethodOverride());
                        ((TextView) (holder.getView(R.id.tv_common_comment_source_content))).setMovementMethod(LinkMovementMethod.getInstance());
                        text.append(item.getComment().getSource().getUser_name());

                        text.setSpan(new UserNameClickableSpan(false, false) {
                            @Override
                            public void onClick(View widget) {
                                // This span passes 0 as the user id and relies on the name alone
                                // when opening the profile.
                                UIHelper.showOtherPersonalActivity(context,
                                        0, item.getComment().getSource().getUser_name());
                            }
                        }, 0, item.getComment().getSource().getUser_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text.append("：");
                    } else {
                        // Without a user name, a different fixed prefix from the game-source case
                        // is used.
                        text.append("原文：");
                    }
                    if (TextUtils.isEmpty(item.getComment().getSource().getTitle())) {
                        //无标题时，每张原文图片显示一个占位图标
                        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.placeholder_spannable_img);
                        // The icon is sized from the view's text size, and height is taken before
                        // width is rescaled. With a text size of 40px, height = 40 * 13 / 10 = 52
                        // and width = (int)(1.5 * 40) = 60, so the icon is 60 by 52.
                        int width = (int) ((TextView) (holder.getView(R.id.tv_common_comment_source_content))).getTextSize();
                        int height = width * 13 / 10;
                        width = (int) (1.5 * width);
                        // The scaled bitmap is made once and shared by every ImageSpan in the loop
                        // below.
                        Bitmap newBitmap = Bitmap.createScaledBitmap(mBitmap, width, height, true);
                        if(!TextUtils.isEmpty(item.getComment().getSource().getImages())){
                            // Only the count of source images matters here: each comma-separated
                            // entry adds one placeholder, and the URLs themselves are not loaded.
                            String[] images = URLDecoder.decode(item.getComment().getSource().getImages()).split(",");
                            if(images.length > 0){
                                for (int i = 0; i < images.length; i++) {
                                    // Each pass builds a two-character string, covers both
                                    // characters with the icon via ImageSpan, appends it, then
                                    // appends the same two characters as plain text. Two images
                                    // therefore give icon, label, icon, label.
                                    SpannableStringBuilder mSpan = new SpannableStringBuilder("图片");
                                    mSpan.setSpan(new ImageSpan(context, newBitmap), mSpan.length() - 2, mSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    text.append(mSpan);
                                    text.append("图片");
                                }
                            }
                        }
                    }else{
                        // With a title, the title is run through StringUtils.matchPanst with the
                        // target view and appended after the name or prefix, and no placeholder
                        // icons are added.
                        text.append(StringUtils.matchPanst(context, item.getComment().getSource().getTitle(), (TextView) holder.getView(R.id.tv_common_comment_source_content)));
                    }
                    // The whole builder, spans included, is set in one call and the view is
                    // registered for child clicks.
                    holder.setText(R.id.tv_common_comment_source_content, text);
                    holder.addOnClickListener(R.id.tv_common_comment_source_content);
                }
                break;
            // Game-rating rows read item.getGame(). The style branch picks header or footer
            // actions and whether the game card is shown; the shared parts follow it.
            case 3:
                // Collection screens hide all four like and comment controls and show only the
                // game card. updateLikeState is not called for this style.
                if(style == ListStyle.COLLECTION_STYLE){
                    holder.setGone(R.id.rl_header_common_like, false);
                    holder.setGone(R.id.rl_header_common_comment, false);
                    holder.setGone(R.id.rl_footer_common_like, false);
                    holder.setGone(R.id.rl_footer_common_comment, false);
                    holder.setGone(R.id.rl_common_gamemark_game, true);
                    holder.addOnClickListener(R.id.rl_common_gamemark_game);

                    //游戏信息
                    ImageLoaderManager.loadImage(context, item.getGame().getGame_object().getCover_vgtime(), (ImageView) holder.getView(R.id.iv_include_gameimg), Utils.dip2px(120), 3);
                    // The cover is requested at 120dp, then title and platform text are filled
                    // from the nested game object.
                    holder.setText(R.id.tv_include_gametitle, item.getGame().getGame_object().getTitle());
                    holder.setText(R.id.tv_include_gameplatform, item.getGame().getGame_object().getPlatforms());
                    // For games on sale, a score of 0 shows a tag image instead of the score
                    // widget: one tag when there are no reviews, another when reviews exist but no
                    // score.
                    if(item.getGame().getGame_object().getIs_onsale()){
                        if (item.getGame().getGame_object().getScore() == 0) {
                            holder.setGone(R.id.iv_include_gamescore, false);
                            holder.setGone(R.id.iv_include_gamesaletag, true);
                            if (item.getGame().getGame_object().getReview_count() == 0) {
                                holder.setImageResource(R.id.iv_include_gamesaletag, R.mipmap.game_noscore);
                            } else {
                                holder.setImageResource(R.id.iv_include_gamesaletag, R.mipmap.game_lackscore);
                            }
                        } else {
                            holder.setGone(R.id.iv_include_gamescore, true);
                            holder.setGone(R.id.iv_include_gamesaletag, false);
                            ((MyScoreImage) holder.getView(R.id.iv_include_gamescore)).setScore(item.getGame().getGame_object().getScore(), false, true);
                        }
                        // If both counts are numbers, + runs left to right, so they are added
                        // before the label is appended; for example 12 and 30 give "42" and then
                        // the label.
                        holder.setText(R.id.tv_include_game_desc, item.getGame().getGame_object().getWantplay_count() + item.getGame().getGame_object().getReview_count() + "人评价");
                    }else{
                        // Games not yet on sale always show the pre-sale tag and the want-to-play
                        // count alone, whatever the score.
                        holder.setGone(R.id.iv_include_gamescore, false);
                        holder.setGone(R.id.iv_include_gamesaletag, true);
                        holder.setImageResource(R.id.iv_include_gamesaletag, R.mipmap.game_readytosale);
                        holder.setText(R.id.tv_include_game_desc, item.getGame().getGame_object().getWantplay_count() + "人想玩");
                    }
                }else if(style == ListStyle.CLUB_STYLE){
                    // Club screens use the footer like and comment controls and also show the game
                    // card. The game-card fill below is identical to the collection branch.
                    holder.setGone(R.id.rl_header_common_like, false);
                    holder.setGone(R.id.rl_header_common_comment, false);
                    holder.setGone(R.id.rl_footer_common_like, true);
                    holder.setGone(R.id.rl_footer_common_comment, true);
                    // Runs after the footer is made visible; for type 3 in CLUB_STYLE,
                    // updateLikeState writes the footer like views.
                    updateLikeState(context, item, holder);
                    holder.addOnClickListener(R.id.rl_footer_common_like);
                    holder.addOnClickListener(R.id.rl_footer_common_comment);
                    // Unlike the article rows, the reply count is compared without a null check.
                    if (item.getGame().getReply_num() > 0) {
                        holder.setText(R.id.tv_footer_common_comment, StringUtils.getReplyCountNumber(item.getGame().getReply_num()));
                    } else {
                        holder.setText(R.id.tv_footer_common_comment, "评论");
                    }

                    holder.setGone(R.id.rl_common_gamemark_game, true);
                    holder.addOnClickListener(R.id.rl_common_gamemark_game);

                    //游戏信息
                    ImageLoaderManager.loadImage(context, item.getGame().getGame_object().getCover_vgtime(), (ImageView) holder.getView(R.id.iv_include_gameimg), Utils.dip2px(120), 3);
                    holder.setText(R.id.tv_include_gametitle, item.getGame().getGame_object().getTitle());
                    holder.setText(R.id.tv_include_gameplatform, item.getGame().getGame_object().getPlatforms());
                    if(item.getGame().getGame_object().getIs_onsale()){
                        if (item.getGame().getGame_object().getScore() == 0) {
                            holder.setGone(R.id.iv_include_gamescore, false);
                            holder.setGone(R.id.iv_include_gamesaletag, true);
                            if (item.getGame().getGame_object().getReview_count() == 0) {
                                holder.setImageResource(R.id.iv_include_gamesaletag, R.mipmap.game_noscore);
                            } else {
                                holder.setImageResource(R.id.iv_include_gamesaletag, R.mipmap.game_lackscore);
                            }
                        } else {
                            holder.setGone(R.id.iv_include_gamescore, true);
                            holder.setGone(R.id.iv_include_gamesaletag, false);
                            ((MyScoreImage) holder.getView(R.id.iv_include_gamescore)).setScore(item.getGame().getGame_object().getScore(), false, true);
                        }
                        holder.setText(R.id.tv_include_game_desc, item.getGame().getGame_object().getWantplay_count() + item.getGame().getGame_object().getReview_count() + "人评价");
                    }else{
                        holder.setGone(R.id.iv_include_gamescore, false);
                        holder.setGone(R.id.iv_include_gamesaletag, true);
                        holder.setImageResource(R.id.iv_include_gamesaletag, R.mipmap.game_readytosale);
                        holder.setText(R.id.tv_include_game_desc, item.getGame().getGame_object().getWantplay_count() + "人想玩");
                    }
                }else if(style == ListStyle.GAMEDETAIL_STYLE){
                    // The game-detail screen moves like and comment into the header. It hides the
                    // game card, since the card would repeat the page's own game.
                    holder.setGone(R.id.rl_header_common_like, true);
                    holder.setGone(R.id.rl_header_common_comment, true);
                    holder.setGone(R.id.rl_footer_common_like, false);
                    holder.setGone(R.id.rl_footer_common_comment, false);
                    updateLikeState(context, item, holder);
                    holder.addOnClickListener(R.id.rl_header_common_like);
                    holder.addOnClickListener(R.id.rl_header_common_comment);
                    if (item.getGame().getReply_num() > 0) {
                        holder.setText(R.id.tv_header_common_comment, StringUtils.getReplyCountNumber(item.getGame().getReply_num()));
                    } else {
                        holder.setText(R.id.tv_header_common_comment, "评论");
                    }

                    // With BLOCKDETAIL_STYLE or RECOMMEND_STYLE none of the three branches above
                    // runs. The header, footer and game-card views then keep their layout or
                    // previous-bind state.
                    holder.setGone(R.id.rl_common_gamemark_game, false);
                }

                // The shared part starts here and runs for every style, after the style-specific
                // visibility has been set.
                holder.setVisible(R.id.tv_common_action_tag, true);
                holder.setText(R.id.tv_common_action_tag, item.getGame().getDisplay_type_string());
                holder.setText(R.id.tv_common_time, StringUtils.friendly_time(item.getGame().getCreate_at()));

                ImageLoaderManager.loadImage(context, item.getGame().getUser_avatar(), (ImageView) holder.getView(R.id.civ_common_avatar), Utils.dip2px(30), 1);

                holder.addOnClickListener(R.id.civ_common_avatar);

                holder.setText(R.id.tv_common_name, item.getGame().getUser_name());
                holder.addOnClickListener(R.id.tv_common_name);
                // The level icon is made invisible first. Only the non-game-detail path below
                // turns it back on, so game-detail rows never show level, badges or title.
                holder.setVisible(R.id.iv_common_user_level, false);
                // Outside game detail the row gets the same level colouring, badge and title rules
                // as the other headers. On game detail these views are left untouched.
                if(style != ListStyle.GAMEDETAIL_STYLE){
                    Utils.showAvatarLevelCircle((CircleImageView) holder.getView(R.id.civ_common_avatar), item.getGame().getUser_level());
                    Utils.showNickNameLevelColor((TextView) holder.getView(R.id.tv_common_name), item.getGame().getUser_level(), R.color.text_black_main);
                    holder.setVisible(R.id.iv_common_user_level, true);
                    Utils.showAccountLevel((ImageView) holder.getView(R.id.iv_common_user_level), item.getGame().getUser_level());
                    if(item.getGame().getAward_list()!=null && item.getGame().getAward_list().size() > 0){
                        List<BadgeBean> list = new ArrayList<BadgeBean>();
                        list.clear();
                        for (BadgeBean badge : item.getGame().getAward_list()) {
                            if (badge.getIs_selected()) {
                                list.add(badge);
                            }
                        }
                        if(list.size() == 1){
                            holder.setGone(R.id.iv_common_user_badge_1, true);
                            holder.setGone(R.id.iv_common_user_badge_2, false);
                            ImageLoaderManager.loadImage(context, list.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                        }else if(list.size() > 1){
                            holder.setGone(R.id.iv_common_user_badge_1, true);
                            holder.setGone(R.id.iv_common_user_badge_2, true);
                            ImageLoaderManager.loadImage(context, list.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                            ImageLoaderManager.loadImage(context, list.get(1).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_2), Utils.dip2px(40), 2);
                        }else{
                            holder.setGone(R.id.iv_common_user_badge_1, false);
                            holder.setGone(R.id.iv_common_user_badge_2, false);
                        }
                    }else{
                        holder.setGone(R.id.iv_common_user_badge_1, false);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                    }
                    if(!TextUtils.isEmpty(item.getGame().getUser_wear_title())){
                        holder.setGone(R.id.tv_common_user_title, true);
                        holder.setText(R.id.tv_common_user_title, item.getGame().getUser_wear_title());
                    }else{
                        holder.setGone(R.id.tv_common_user_title, false);
                    }
                }

                if (item.getGame().getVerify_type() == VERIFY_FIRM_OFFICIAL) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
                } else if (item.getGame().getVerify_type() == VERIFY_USER_OFFICIAL) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
                } else {
                    holder.setGone(R.id.iv_common_identify_icon, false);
                }
                //评论
                if(item.getGame().getUser_score() != null && item.getGame().getUser_score() > 0){
                    // A rating block appears only for a non-null score above 0. It shows the score
                    // with a suffix and passes it to Utils.setListStars for the five star views.
                    holder.setGone(R.id.rl_common_gamemark_score, true);
                    holder.setText(R.id.tv_common_gamemark_score, item.getGame().getUser_score() + "分");
                    Utils.setListStars((ImageView) holder.getView(R.id.iv_common_gamemark_score1), (ImageView) holder.getView(R.id.iv_common_gamemark_score2),
                            (ImageView) holder.getView(R.id.iv_common_gamemark_score3), (ImageView) holder.getView(R.id.iv_common_gamemark_score4), (ImageView) holder.getView(R.id.iv_common_gamemark_score5), item.getGame().getUser_score());
                    // Platform titles are joined with a bullet. For ["A", "B"] the buffer becomes
                    // "A•B•", and the trailing bullet is then removed.
                    if(item.getGame().getPlatforms() != null && item.getGame().getPlatforms().size() > 0){
                        StringBuffer platforms = new StringBuffer();
                        for (int i = 0; i < item.getGame().getPlatforms().size(); i++) {
                            platforms.append(item.getGame().getPlatforms().get(i).getTitle());
                            platforms.append("•");
                        }
                        // lastIndexOf finds the bullet appended after the final title, so deleting
                        // it leaves "A•B". The list is non-empty here, so at least one bullet
                        // exists.
                        platforms.deleteCharAt(platforms.lastIndexOf("•"));
                        holder.setGone(R.id.tv_common_gamemark_platform, true);
                        holder.setText(R.id.tv_common_gamemark_platform, platforms);
                    }else{
                        holder.setGone(R.id.tv_common_gamemark_platform, false);
                    }
                }else{
                    holder.setGone(R.id.rl_common_gamemark_score, false);
                }

                // The spoiler tag follows the flag directly, in both directions.
                if(item.getGame().getContains_spoiler()){
                    holder.setGone(R.id.tv_common_gamemark_spoiler, true);
                }else{
                    holder.setGone(R.id.tv_common_gamemark_spoiler, false);
                }

                // Same empty-content rule as the other bodies, applied to the user's rating
                // comment.
                if(TextUtils.isEmpty(item.getGame().getUser_comment())){
                    holder.setGone(R.id.tv_common_gamemark_content, false);
                }else{
                    holder.setGone(R.id.tv_common_gamemark_content, true);
                    holder.setText(R.id.tv_common_gamemark_content, StringUtils.getContent(context, item.getGame().getUser_comment(), (TextView) holder.getView(R.id.tv_common_gamemark_content), false, true));
                }
                // The copy constructor chosen takes ViewGroup.LayoutParams, so only width and
                // height carry over from the content view; rules and margins start empty. These
                // params are applied to the outer container after the branch below.
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(holder.getView(R.id.tv_common_gamemark_content).getLayoutParams());
                // Game detail renders the rating's replies inline. Other styles get fixed content
                // margins instead.
                if(style == ListStyle.GAMEDETAIL_STYLE){
                    // The container is cleared before refilling, because a recycled holder still
                    // holds the reply views from its previous row. A null list leaves the
                    // container as it was.
                    if(item.getGame().getComment_list()!=null){
                        ((LinearLayout) holder.getView(R.id.ll_common_gamemark_inside_comment_container)).removeAllViews();
                        for (int i = 0; i < item.getGame().getComment_list().size(); i++) {
                            // Inflated with no parent, so the XML root's layout params are not
                            // applied, and addView below gives each reply its container's default
                            // params.
                            View v = LayoutInflater.from(context).inflate(R.layout.item_comment_inside_list, null);
                            TextView tv_name = v.findViewById(R.id.tv_name);
                            TextView tv_time = v.findViewById(R.id.tv_time);
                            TextView tv_comment_content = v.findViewById(R.id.tv_comment_content);
                            RelativeLayout rl_image = v.findViewById(R.id.rl_image);
                            ImageView iv_comment_image = v.findViewById(R.id.iv_comment_image);
                            NineGridlayout ngrid_layout = v.findViewById(R.id.ngrid_layout);
                            ImageView iv_common_identify_icon = v.findViewById(R.id.iv_common_identify_icon);
                            ImageView iv_official_reply = v.findViewById(R.id.iv_official_reply);

                            // Firm-official replies show the verify icon plus the official-reply
                            // marker. User-official replies show only the icon, and other replies
                            // show neither.
                            if (item.getGame().getComment_list().get(i).getVerify_type() == VERIFY_FIRM_OFFICIAL) {
                                iv_common_identify_icon.setVisibility(View.VISIBLE);
                                iv_common_identify_icon.setImageResource(R.mipmap.official_firm_identify);
                                iv_official_reply.setVisibility(View.VISIBLE);
                            } else if (item.getGame().getComment_list().get(i).getVerify_type() == VERIFY_USER_OFFICIAL) {
                                iv_common_identify_icon.setVisibility(View.VISIBLE);
                                iv_common_identify_icon.setImageResource(R.mipmap.official_user_identify);
                                iv_official_reply.setVisibility(View.GONE);
                            } else {
                                iv_common_identify_icon.setVisibility(View.GONE);
                                iv_official_reply.setVisibility(View.GONE);
                            }

                            tv_name.setText(item.getGame().getComment_list().get(i).getUser_name());
                            tv_time.setText(StringUtils.friendly_time(item.getGame().getComment_list().get(i).getCreate_at()));
                            tv_comment_content.setText(StringUtils.getContent(context, item.getGame().getComment_list().get(i).getContent(), tv_comment_content, false, true));
                            // Each reply's images follow the same empty, single and grid rules as
                            // the row images, on that reply's own views.
                            if(TextUtils.isEmpty(item.getGame().getComment_list().get(i).getImages())){
                                rl_image.setVisibility(View.GONE);
                            }else{
                                // Replies decode and split the same way, so an all-comma value
                                // hides the reply's image area.
                                final String[] imgs = URLDecoder.decode(item.getGame().getComment_list().get(i).getImages()).split(",");
                                if(imgs.length <= 0){
                                    rl_image.setVisibility(View.GONE);
                                }else if(imgs.length == 1){
                                    rl_image.setVisibility(View.VISIBLE);
                                    iv_comment_image.setVisibility(View.VISIBLE);
                                    ngrid_layout.setVisibility(View.GONE);
                                    iv_comment_image.setLayoutParams(new RelativeLayout.LayoutParams(AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING), AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING)));
                                    ImageLoaderManager.loadImage(context, imgs[0], iv_comment_image, AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING), 2);
                                    iv_comment_image.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ArrayList<String> list = new ArrayList<>();
                                            list.add(imgs[0]);
                                            if (imageListener != null)
                                                imageListener.onImageClick(list, 0);
                                            else
                                                UIHelper.showImagePagerActivity(context, list, 0);
                                        }
                                    });
                                }else{
                                    rl_image.setVisibility(View.VISIBLE);
                                    ngrid_layout.setVisibility(View.VISIBLE);
                                    iv_comment_image.setVisibility(View.GONE);
                                    ArrayList<String> dataList = new ArrayList<String>(Arrays.asList(imgs));
                                    NineGridAdapter adapter = new NineGridAdapter(dataList);
                                    ngrid_layout.setAdapter(adapter, 1);
                                    if (imageListener != null)
                                        ngrid_layout.setOnItemClickListener(imageListener);
                                }
                            }

                            ((LinearLayout) holder.getView(R.id.ll_common_gamemark_inside_comment_container)).addView(v);
                        }
                    }
                }else{
                    // Non-detail styles replace the content container's params with a
                    // width-and-height copy carrying margins of 12, 15 and 12dp on the left, top
                    // and right, and 0 at the bottom.
                    RelativeLayout.LayoutParams contentRl = new RelativeLayout.LayoutParams(holder.getView(R.id.rl_common_gamemark_content_container).getLayoutParams());
                    contentRl.setMargins(Utils.dip2px(12), Utils.dip2px(15), Utils.dip2px(12), 0);
                    holder.getView(R.id.rl_common_gamemark_content_container).setLayoutParams(contentRl);
                }
                // Applied on every style, so the outer container's params are rebuilt on each bind
                // from the content view's size.
                holder.getView(R.id.rl_common_gamemark_container).setLayoutParams(rl);
                break;
            // Strategy groups show a cover, title, total count, one tappable line per entry and an
            // optional recent-update count.
            case 110:
                // The bottom line is shown and the thicker bottom section hidden, on every bind of
                // this type.
                holder.setGone(R.id.v_post_strategy_group_bottom_line, true);
                holder.setGone(R.id.v_post_strategy_group_bottom_section, false);
                holder.setText(R.id.tv_post_strategy_group_title, item.getStrategy_group().getTitle());
                holder.setText(R.id.tv_post_strategy_group_count, String.valueOf(item.getStrategy_group().getCount()));
                ImageLoaderManager.loadImage(context, item.getStrategy_group().getCover(), (ImageView) holder.getView(R.id.iv_post_strategy_group_cover), Utils.dip2px(120), 3);
                ((LinearLayout) holder.getView(R.id.ll_post_strategy_group_container)).removeAllViews();
                // The container was emptied just above, so a recycled holder does not pile up
                // lines from earlier rows. Each entry adds one inflated line.
                for (int i = 0; i < item.getStrategy_group().getList().size(); i++) {
                    View layout = LayoutInflater.from(context).inflate(R.layout.item_post_strategy_group_item, null);
                    ((TextView) (layout.findViewById(R.id.tv_strategy_title))).setText(item.getStrategy_group().getList().get(i).getTitle());
                    // Explicit params are set because inflating with a null parent drops the XML
                    // root's params. Each line wraps its content with a 5dp top margin.
                    LinearLayout.LayoutParams mLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParam.setMargins(0, Utils.dip2px(5), 0, 0);
                    layout.setLayoutParams(mLayoutParam);
                    // The loop index is copied to a final local so the listener opens the entry it
                    // was built for. The entry is looked up again from the item at tap time.
                    final int position = i;
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showArticleDetailActivity(context, item.getStrategy_group().getList().get(position).getObject_id());
                        }
                    });
                    ((LinearLayout) holder.getView(R.id.ll_post_strategy_group_container)).addView(layout);
                }
                // The count is a nullable number. It shows only when non-null and above 0, as its
                // decimal string.
                if(item.getStrategy_group().getRecent_update_count()!=null && item.getStrategy_group().getRecent_update_count() > 0){
                    holder.setGone(R.id.ll_post_strategy_group_recent_update, true);
                    holder.setText(R.id.ll_post_strategy_group_recent_update, String.valueOf(item.getStrategy_group().getRecent_update_count()));
                }else{
                    holder.setGone(R.id.ll_post_strategy_group_recent_update, false);
                }
                break;
            // Block recommendation cards: the card height and margins depend on style, then follow
            // state, name, topic count and up to two featured topics are filled.
            case 4:
                // One variable is reused for two kinds of params, so each assignment below casts
                // to the exact params class of the view's parent.
                ViewGroup.MarginLayoutParams layoutParams;
                // Non-recommend screens get item margins and a flat card; the recommend screen
                // keeps the layout's margins and elevation.
                if (style != ListStyle.RECOMMEND_STYLE) {
                    // The cast requires the row to be attached with RecyclerView params. Margins
                    // are 15dp at the sides and 10dp at the top and bottom.
                    layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.setMargins(Utils.dip2px(15), Utils.dip2px(10), Utils.dip2px(15), Utils.dip2px(10));
                    holder.itemView.setLayoutParams(layoutParams);
                    // Card elevation and max elevation are both set to 0, which removes the card's
                    // shadow.
                    CardView cardView = (CardView) holder.getView(R.id.cv_block_recommend);
                    cardView.setCardElevation(0);
                    cardView.setMaxCardElevation(0);
                    holder.setGone(R.id.v_block_line, false);
                    // The topic area's parent must be a LinearLayout for this cast. Height is half
                    // of (screen width minus 30dp), times 10/16, plus 40dp, in integer steps. With
                    // a 1080px screen, 30dp = 90px and 40dp = 120px: (990 / 2) = 495, 495 * 10 /
                    // 16 = 309, so the height is 429px.
                    layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.ll_block_topic).getLayoutParams();
                    ((LinearLayout.LayoutParams) layoutParams).height = ((AndroidUtil.getScreenWidth() - Utils.dip2px(30)) / 2) * 10 / 16 + Utils.dip2px(40);
                    holder.getView(R.id.ll_block_topic).setLayoutParams(layoutParams);

                } else {
                    holder.setGone(R.id.v_block_line, false);
                    // The recommend screen subtracts 30dp twice. With the same figures: (1080 -
                    // 180) / 2 = 450, 450 * 10 / 16 = 281, so the height is 401px.
                    layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.ll_block_topic).getLayoutParams();
                    ((LinearLayout.LayoutParams) layoutParams).height = ((AndroidUtil.getScreenWidth() - Utils.dip2px(30) * 2) / 2) * 10 / 16 + Utils.dip2px(40);
                    holder.getView(R.id.ll_block_topic).setLayoutParams(layoutParams);
                }

                // A followed block hides the follow button with INVISIBLE, which keeps its space,
                // and marks it selected. An unfollowed block shows it unselected, with its own
                // label.
                TextView tv_block_follow = holder.getView(R.id.tv_block_follow);
                if (item.getCommunity().getIs_followed()) {
                    tv_block_follow.setVisibility(View.INVISIBLE);
                    tv_block_follow.setSelected(true);
                    tv_block_follow.setText("已关注");
                } else {
                    tv_block_follow.setVisibility(View.VISIBLE);
                    tv_block_follow.setSelected(false);
                    tv_block_follow.setText("关注");
                }

                holder.setText(R.id.tv_block_name, item.getCommunity().getTitle());
                holder.setText(R.id.tv_block_topic_count, "共" + item.getCommunity().getTopic_count() + "篇帖子");

                // The checked state is set from the same follow flag after the text is set;
                // setChecked only affects the view if it is Checkable.
                holder.setChecked(R.id.tv_block_follow, item.getCommunity().getIs_followed());

                // The left slot uses topic index 0 and needs at least one topic. With none, the
                // whole topic area is GONE.
                if(item.getCommunity().getExcellent_topics()!=null && item.getCommunity().getExcellent_topics().size() > 0){
                    holder.setVisible(R.id.ll_block_topic, true);
                    holder.setText(R.id.tv_block_comment_left, StringUtils.getReplyCountNumber(item.getCommunity().getExcellent_topics().get(0).getReply_num()));
                    holder.setText(R.id.tv_block_like_left, StringUtils.getReplyCountNumber(item.getCommunity().getExcellent_topics().get(0).getLike_num()));
                    // Short topics use their content as the title, or the author name plus a
                    // suffix when the content is empty. The cover comes from their first image.
                    // Long topics use their title and cover fields.
                    if(item.getCommunity().getExcellent_topics().get(0).getIs_short()){
                        if(TextUtils.isEmpty(item.getCommunity().getExcellent_topics().get(0).getContent())){
                            holder.setText(R.id.tv_block_title_left, item.getCommunity().getExcellent_topics().get(0).getUser_name()+"的发布");
                        }else{
                            holder.setText(R.id.tv_block_title_left, StringUtils.getContent(context, item.getCommunity().getExcellent_topics().get(0).getContent(), (TextView) holder.getView(R.id.tv_block_title_left), false, true));
                        }
                        // A short topic without images is loaded with an empty path at half the
                        // screen width. The same call is made when decoding yields no entries.
                        if(TextUtils.isEmpty(item.getCommunity().getExcellent_topics().get(0).getImages())){
                            ImageLoaderManager.loadImage(context, "", (ImageView) holder.getView(R.id.iv_block_topic_cover_left), AndroidUtil.getScreenWidth() / 2, 7);
                        }else{
                            // Only the first decoded URL is used as the cover; any further images
                            // are ignored.
                            String[] list = URLDecoder.decode(item.getCommunity().getExcellent_topics().get(0).getImages()).split(",");
                            if(list.length > 0){
                                ImageLoaderManager.loadImage(context, list[0], (ImageView) holder.getView(R.id.iv_block_topic_cover_left), AndroidUtil.getScreenWidth() / 2, 7);
                            }else{
                                ImageLoaderManager.loadImage(context, "", (ImageView) holder.getView(R.id.iv_block_topic_cover_left), AndroidUtil.getScreenWidth() / 2, 7);
                            }
                        }
                    }else{
                        // Long topics take both title and cover straight from their own fields,
                        // with no empty check.
                        holder.setText(R.id.tv_block_title_left, item.getCommunity().getExcellent_topics().get(0).getTitle());
                        ImageLoaderManager.loadImage(context, item.getCommunity().getExcellent_topics().get(0).getCover(), (ImageView) holder.getView(R.id.iv_block_topic_cover_left), AndroidUtil.getScreenWidth() / 2, 7);
                    }
                }else{
                    holder.setGone(R.id.ll_block_topic, false);
                }

                // The right slot needs at least two topics and uses index 1. With fewer, it
                // becomes INVISIBLE rather than GONE, so the left card keeps its width.
                if(item.getCommunity().getExcellent_topics()!=null && item.getCommunity().getExcellent_topics().size() > 1){
                    holder.setVisible(R.id.ll_block_topic_right, true);
                    holder.setText(R.id.tv_block_comment_right, StringUtils.getReplyCountNumber(item.getCommunity().getExcellent_topics().get(1).getReply_num()));
                    holder.setText(R.id.tv_block_like_right, StringUtils.getReplyCountNumber(item.getCommunity().getExcellent_topics().get(1).getLike_num()));
                    if(item.getCommunity().getExcellent_topics().get(1).getIs_short()){
                        if(TextUtils.isEmpty(item.getCommunity().getExcellent_topics().get(1).getContent())){
                            holder.setText(R.id.tv_block_title_right, item.getCommunity().getExcellent_topics().get(1).getUser_name()+"的发布");
                        }else{
                            holder.setText(R.id.tv_block_title_right, StringUtils.getContent(context, item.getCommunity().getExcellent_topics().get(1).getContent(), (TextView) holder.getView(R.id.tv_block_title_right), false, true));
                        }
                        if(TextUtils.isEmpty(item.getCommunity().getExcellent_topics().get(1).getImages())){
                            ImageLoaderManager.loadImage(context, "", (ImageView) holder.getView(R.id.iv_block_topic_cover_right), AndroidUtil.getScreenWidth() / 2, 7);
                        }else{
                            String[] list = URLDecoder.decode(item.getCommunity().getExcellent_topics().get(1).getImages()).split(",");
                            if(list.length > 0){
                                ImageLoaderManager.loadImage(context, list[0], (ImageView) holder.getView(R.id.iv_block_topic_cover_right), AndroidUtil.getScreenWidth() / 2, 7);
                            }else{
                                ImageLoaderManager.loadImage(context, "", (ImageView) holder.getView(R.id.iv_block_topic_cover_right), AndroidUtil.getScreenWidth() / 2, 7);
                            }
                        }
                    }else{
                        holder.setText(R.id.tv_block_title_right, item.getCommunity().getExcellent_topics().get(1).getTitle());
                        ImageLoaderManager.loadImage(context, item.getCommunity().getExcellent_topics().get(1).getCover(), (ImageView) holder.getView(R.id.iv_block_topic_cover_right), AndroidUtil.getScreenWidth() / 2, 7);
                    }
                }else{
                    holder.setVisible(R.id.ll_block_topic_right, false);
                }
                // The featured count is shown only when above 0, but its text is set either way.
                holder.setGone(R.id.tv_block_excellent_count, item.getCommunity().getExcellent_topic_count() > 0);
                holder.setText(R.id.tv_block_excellent_count ,"精华"+item.getCommunity().getExcellent_topic_count()+"篇 >");

                // Child clicks for the featured count, follow button and both topic slots are
                // registered on every bind, whether or not the views are visible.
                holder.addOnClickListener(R.id.tv_block_excellent_count);
                holder.addOnClickListener(R.id.tv_block_follow);
                holder.addOnClickListener(R.id.ll_block_topic_left);
                holder.addOnClickListener(R.id.ll_block_topic_right);

                break;
        }
    }

    /**
     * Redraws only the like icon's selected state, the like text colour and the like count for one
     * holder. It writes footer or header views depending on view type and style, and leaves every
     * other view alone.
     */
    public final void updateLikeState(Context context, CommonListBean item, BaseViewHolder holder) {
        // Article rows always use the footer like views; the style is not checked here. View types
        // other than 1001, 1002 and 3 fall through untouched.
        if(holder.getItemViewType()==1001 || holder.getItemViewType()==1002){
            // Liked shows a selected icon and red text. Not liked shows an unselected icon and the
            // filter text colour.
            if (item.getArticle().getIs_liked()) {
                holder.getView(R.id.iv_footer_common_like).setSelected(true);
                holder.setTextColor(R.id.tv_footer_common_like, context.getResources().getColor(R.color.text_red));
            } else {
                holder.getView(R.id.iv_footer_common_like).setSelected(false);
                holder.setTextColor(R.id.tv_footer_common_like, ColorUtils.getColor(context, R.color.text_black_filter));
            }
            // A positive like count is formatted with the same helper as reply counts; zero or
            // less shows the fixed like label.
            holder.setText(R.id.tv_footer_common_like, item.getArticle().getLike_num() > 0 ? StringUtils.getReplyCountNumber(item.getArticle().getLike_num()) : "赞");
        }else if(holder.getItemViewType()==3){
            // Club style uses the footer like views that convert made visible for this style.
            if(style == ListStyle.CLUB_STYLE) {
                if (item.getGame().getIs_liked()) {
                    holder.getView(R.id.iv_footer_common_like).setSelected(true);
                    holder.setTextColor(R.id.tv_footer_common_like, context.getResources().getColor(R.color.text_red));
                } else {
                    holder.getView(R.id.iv_footer_common_like).setSelected(false);
                    holder.setTextColor(R.id.tv_footer_common_like, ColorUtils.getColor(context, R.color.text_black_filter));
                }
                holder.setText(R.id.tv_footer_common_like, item.getGame().getLike_num() > 0 ? StringUtils.getReplyCountNumber(item.getGame().getLike_num()) : "赞");
            }else if (style == ListStyle.GAMEDETAIL_STYLE){
                if (item.getGame().getIs_liked()) {
                    holder.getView(R.id.iv_header_common_like).setSelected(true);
                    holder.setTextColor(R.id.tv_header_common_like, context.getResources().getColor(R.color.text_red));
                } else {
                    holder.getView(R.id.iv_header_common_like).setSelected(false);
                    holder.setTextColor(R.id.tv_header_common_like, ColorUtils.getColor(context, R.color.text_black_filter));
                }
                holder.setText(R.id.tv_header_common_like, item.getGame().getLike_num() > 0 ? StringUtils.getReplyCountNumber(item.getGame().getLike_num()) : "赞");
            }

        }
    }

    /**
     * Screens that host the list. convert checks COLLECTION_STYLE, CLUB_STYLE and GAMEDETAIL_STYLE
     * for footers and game cards, BLOCKDETAIL_STYLE only to hide the block tag, and
     * RECOMMEND_STYLE only for block card sizing.
     */
    public static enum ListStyle{
        COLLECTION_STYLE, CLUB_STYLE, GAMEDETAIL_STYLE, BLOCKDETAIL_STYLE, RECOMMEND_STYLE
    }


    /**
     * Set before binding so rows pick it up. Single-image taps check it at tap time, while grid
     * rows attach it only when bound with it non-null.
     */
    public void setImageListener(ImageClickListener imageListener) {
        this.imageListener = imageListener;
    }

    /**
     * Null unless set. While null, single-image taps open UIHelper's image pager and grids are
     * bound without an item listener.
     */
    public ImageClickListener imageListener;
}
