/*
 * Binds the club recommend feed by item type on top of MultiTypeAdapter. registerItemTypes maps
 * each type constant to a layout, and convert dispatches on the bean's own type. Short and long
 * posts share bindPublisher for the author header and footer, and bindQuestionMark for the
 * question state. Short posts also go through bindShortContent for their text and pictures.
 * sortType is the only state that can change, and it is read only when the section row binds. The
 * adapter reads beans and registers taps but never modifies the list, so every change of state
 * comes from the caller, followed by a notify.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.club.ClubRecommendDisplayItemBean;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.ninelayout.NineGridlayout;

import app.adapter.NineGridAdapter;
import app.config.AppConstants;
import app.util.ColorUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import quickadapter.ItemViewHolder;
import recycler.MultiTypeAdapter;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The club recommend feed. Rows by item type: 1 the new/hot sort tabs (the section the list pins),
 * 2 a short post, 3 a long post, 4 a rendered express ad, 5 a post pinned at the top of the feed.
 * Taps on the avatar, name, single image, text, block, comment and like of a post and on a pinned
 * row, and on the sort tabs, go to the OnItemChildClickListener.
 */
public class ClubRecommendMultiAdapter extends MultiTypeAdapter<ClubRecommendDisplayItemBean> {
    /**
     * These are the type ids returned by ClubRecommendDisplayItemBean.getItemType().
     * registerItemTypes and convert both use these values, so a new row kind needs a layout entry
     * and a case, or it binds nothing.
     */
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_SHORT_PUBLISH = 2;
    public static final int TYPE_LONG_PUBLISH = 3;
    public static final int TYPE_AD = 4;
    public static final int TYPE_CLUB_TOP = 5;

    /**
     * Used for every image load and color lookup in the binds below.
     */
    private Context context;
    /**
     * 2 newest, 6 hottest: which sort tab the section row shows selected.
     */
    private int sortType;

    /**
     * data goes to MultiTypeAdapter, which getData() later reads for the pinned-row neighbour
     * check. sortType sets the first selection of the section tabs: 2 selects newest, and any
     * other value selects hottest.
     */
    public ClubRecommendMultiAdapter(Context context, List<ClubRecommendDisplayItemBean> data, int sortType) {
        super(data);
        this.context = context;
        this.sortType = sortType;
    }

    /**
     * Takes effect the next time the section row is bound; the caller notifies.
     */
    public void setSortType(int sortType) {
        // Only the field changes; rows already on screen keep their old tab selection until they
        // are bound again.
        this.sortType = sortType;
    }

    @Override
    protected void registerItemTypes() {
        // One layout per type constant. The view ids each convert branch looks up must exist in
        // the layout registered for the same type.
        addItemType(TYPE_SECTION, R.layout.item_club_recommend_section);
        addItemType(TYPE_SHORT_PUBLISH, R.layout.item_common_publish_short);
        addItemType(TYPE_LONG_PUBLISH, R.layout.item_common_publish_long);
        addItemType(TYPE_AD, R.layout.item_bytedance_ad);
        addItemType(TYPE_CLUB_TOP, R.layout.item_club_top);
    }

    @Override
    protected void convert(ItemViewHolder holder, ClubRecommendDisplayItemBean item) {
        // Switches on the bean's type, the same values registered above, so the branch always
        // matches the inflated layout.
        switch (item.getItemType()) {
            case TYPE_SECTION:
                // Both tabs report to the child-click listener. Exactly one is selected: with
                // sortType 2 the new tab is selected, and with 6, or any other value, the hot tab
                // is.
                holder.addOnClickListener(R.id.tv_club_recommend_list_type_new, R.id.tv_club_recommend_list_type_hot);
                holder.getView(R.id.tv_club_recommend_list_type_new).setSelected(sortType == 2);
                holder.getView(R.id.tv_club_recommend_list_type_hot).setSelected(sortType != 2);
                break;
            case TYPE_SHORT_PUBLISH:
                // Short posts bind the shared header and footer first, then their text and
                // pictures, then the question mark.
                bindPublisher(holder, item.getData().getArticle());
                bindShortContent(holder, item.getData().getArticle());
                bindQuestionMark(holder, item.getData().getArticle());
                break;
            case TYPE_LONG_PUBLISH:
                bindPublisher(holder, item.getData().getArticle());
                holder.setText(R.id.tv_common_long_title, item.getData().getArticle().getTitle());
                // A long post without a cover hides the image view, so a recycled row never keeps
                // the previous post's cover.
                if (TextUtils.isEmpty(item.getData().getArticle().getCover())) {
                    holder.setGone(R.id.iv_common_long_cover, false);
                } else {
                    // The view is shown before loading, because a recycled row may have hidden it
                    // for a post without a cover.
                    holder.setGone(R.id.iv_common_long_cover, true);
                    ImageLoaderManager.loadImage(context, item.getData().getArticle().getCover(),
                            (ImageView) holder.getView(R.id.iv_common_long_cover), Utils.dip2px(120), 2);
                }
                bindQuestionMark(holder, item.getData().getArticle());
                break;
            case TYPE_AD:
                // The ad object is held by the bean, so its rendered view is the same instance on
                // every rebind. When the ad or its view is null, the frame is left as it is.
                TTNativeExpressAd ad = item.getData().getTtNativeExpressAd();
                FrameLayout frameLayout = holder.getView(R.id.fl_listitem_express);
                // A view has one parent: the rendered ad view leaves its old frame before it moves in.
                if (ad != null && ad.getExpressAdView() != null && ad.getExpressAdView().getParent() != frameLayout) {
                    // The view may still sit in the frame of another holder that showed this ad
                    // before. Android's addView throws for a child that already has a parent.
                    if (ad.getExpressAdView().getParent() != null) {
                        ((ViewGroup) ad.getExpressAdView().getParent()).removeView(ad.getExpressAdView());
                    }
                    // Clears whatever this recycled frame held, so it holds exactly the one ad
                    // view.
                    frameLayout.removeAllViews();
                    frameLayout.addView(ad.getExpressAdView());
                }
                break;
            case TYPE_CLUB_TOP:
                // Only the post title is shown. The whole container reports the tap.
                holder.setText(R.id.tv_club_block_top_title, item.getData().getArticle().getTitle());
                holder.addOnClickListener(R.id.rl_club_block_container);
                // The line closes the run of pinned rows: it shows under the last one only.
                int next = getData().indexOf(item) + 1;
                // Example with items [top, top, section]: the first pinned row's next item is
                // pinned, so its line hides, and the second row's next item is the section, so its
                // line shows. A pinned row that is last in the list shows no line, because next
                // equals size. indexOf returns the first equal item, so the neighbour checked is
                // that of the first occurrence.
                holder.setGone(R.id.v_club_block_line, next < getData().size()
                        && getData().get(next).getItemType() != TYPE_CLUB_TOP);
                break;
            // Any other type binds nothing.
            default:
                break;
        }
    }

    /**
     * Author, time, badges, title and verification of a post, and its footer: the block it was
     * posted in, likes and replies.
     */
    private void bindPublisher(ItemViewHolder holder, ItemArticleBean article) {
        holder.setVisible(R.id.tv_common_action_tag, true);
        holder.setText(R.id.tv_common_action_tag, article.getDisplay_type_string());
        // The avatar loads at 30dp. The level ring, the name color and the level icon below are
        // all derived from the same user level.
        ImageLoaderManager.loadImage(context, article.getUser_avatar(), (ImageView) holder.getView(R.id.civ_common_avatar), Utils.dip2px(30), 1);
        Utils.showAvatarLevelCircle((CircleImageView) holder.getView(R.id.civ_common_avatar), article.getUser_level());
        holder.setText(R.id.tv_common_name, article.getUser_name());
        Utils.showNickNameLevelColor((TextView) holder.getView(R.id.tv_common_name), article.getUser_level(), R.color.text_black_main);
        // Avatar and name both report to the child-click listener with this row's position.
        holder.addOnClickListener(R.id.civ_common_avatar, R.id.tv_common_name);
        holder.setText(R.id.tv_common_time, StringUtils.friendly_time(article.getCreate_at()));
        Utils.showAccountLevel((ImageView) holder.getView(R.id.iv_common_user_level), article.getUser_level());

        // The badges the user chose to wear, at most two.
        List<BadgeBean> badges = new ArrayList<>();
        // A null award list counts as no badges, which hides both badge slots.
        if (article.getAward_list() != null) {
            for (BadgeBean badge : article.getAward_list()) {
                if (badge.getIs_selected()) {
                    badges.add(badge);
                }
            }
        }
        // Visibility is set before any load, so an unused slot on a recycled row is hidden rather
        // than left with an old badge. Example: with three selected badges both slots show,
        // holding the first two, and the third is dropped.
        holder.setGone(R.id.iv_common_user_badge_1, badges.size() > 0);
        holder.setGone(R.id.iv_common_user_badge_2, badges.size() > 1);
        if (badges.size() > 0) {
            ImageLoaderManager.loadImage(context, badges.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
        }
        if (badges.size() > 1) {
            ImageLoaderManager.loadImage(context, badges.get(1).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_2), Utils.dip2px(40), 2);
        }

        // A null or empty worn title hides the label; the text is still set, so the label always
        // holds this post's value.
        holder.setGone(R.id.tv_common_user_title, !TextUtils.isEmpty(article.getUser_wear_title()));
        holder.setText(R.id.tv_common_user_title, article.getUser_wear_title());

        // The verification type is a nullable Integer. Each null check comes before the
        // comparison, so unboxing never sees null. The firm and user types get distinct icons, and
        // any other value, null included, hides the icon.
        Integer verifyType = article.getVerify_type();
        if (verifyType != null && verifyType == AppConstants.VERIFY_TYPE_FIRM) {
            holder.setGone(R.id.iv_common_identify_icon, true);
            holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
        } else if (verifyType != null && verifyType == AppConstants.VERIFY_TYPE_USER) {
            holder.setGone(R.id.iv_common_identify_icon, true);
            holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
        } else {
            holder.setGone(R.id.iv_common_identify_icon, false);
        }

        // Only a post tied to a community shows the block footer and registers its tap.
        if (article.getCommunity() != null) {
            holder.setVisible(R.id.rl_footer_common_block, true);
            holder.setText(R.id.tv_footer_common_block, article.getCommunity().getTitle());
            holder.addOnClickListener(R.id.rl_footer_common_block);
        } else {
            holder.setVisible(R.id.rl_footer_common_block, false);
        }

        // A null like count is treated as 0. Example: 0 shows "赞", and a positive count shows
        // StringUtils' formatted number. The icon selection and the text color follow is_liked
        // alone.
        int likeNum = article.getLike_num() == null ? 0 : article.getLike_num();
        holder.getView(R.id.iv_footer_common_like).setSelected(article.getIs_liked());
        holder.setTextColor(R.id.tv_footer_common_like, ColorUtils.getColor(context,
                article.getIs_liked() ? R.color.text_red : R.color.text_black_filter));
        holder.setText(R.id.tv_footer_common_like, likeNum > 0 ? StringUtils.getReplyCountNumber(likeNum) : "赞");
        // Same rule for replies: a null or zero count shows "评论".
        int replyNum = article.getReply_num() == null ? 0 : article.getReply_num();
        holder.setText(R.id.tv_footer_common_comment, replyNum > 0 ? StringUtils.getReplyCountNumber(replyNum) : "评论");
        // Taps are only reported. A like does not change the bean here, so the caller must update
        // it and notify for the new state to show.
        holder.addOnClickListener(R.id.rl_footer_common_like, R.id.rl_footer_common_comment);
    }

    /**
     * The text of a short post and its pictures: one picture as a square of a two-column grid
     * (tapped through the child listener), several in the nine-cell grid.
     */
    private void bindShortContent(ItemViewHolder holder, ItemArticleBean article) {
        // Empty content hides the text view and registers no tap on it.
        if (TextUtils.isEmpty(article.getContent())) {
            holder.setGone(R.id.tv_common_short_content, false);
        } else {
            holder.setGone(R.id.tv_common_short_content, true);
            holder.setText(R.id.tv_common_short_content, StringUtils.getContent(context, article.getContent(),
                    (TextView) holder.getView(R.id.tv_common_short_content), false, true));
            holder.addOnClickListener(R.id.tv_common_short_content);
        }
        // The images string is URL-decoded, then split on commas. Example: "a,b" gives two URLs
        // and the grid. "a," gives one, because split drops trailing empty strings. "," gives
        // none, which hides the image area.
        String[] images = TextUtils.isEmpty(article.getImages()) ? new String[0]
                : URLDecoder.decode(article.getImages()).split(",");
        if (images.length == 0) {
            holder.setGone(R.id.vs_common_short_image, false);
        } else if (images.length == 1) {
            // Exactly one image hides the grid and shows the single view. Each branch sets both,
            // because the holder may come from a row of the other kind.
            holder.setGone(R.id.vs_common_short_image, true);
            holder.setGone(R.id.ngrid_layout, false);
            holder.setGone(R.id.iv_listbase_image, true);
            ImageView imageView = holder.getView(R.id.iv_listbase_image);
            // size is one cell of a two-column grid, derived from the padding and gap constants.
            // It is used as both width and height, which makes the image square, and as the load
            // size.
            int size = AndroidUtil.getTwoGridSize(AppConstants.IMAGE_GRID_PADDING, AppConstants.IMAGE_GRID_GAP);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            ImageLoaderManager.loadImage(context, images[0], imageView, size, 2);
            holder.addOnClickListener(R.id.iv_listbase_image);
        } else {
            holder.setGone(R.id.vs_common_short_image, true);
            holder.setGone(R.id.ngrid_layout, true);
            holder.setGone(R.id.iv_listbase_image, false);
            // The gap constant is in dp and is converted to pixels. A new NineGridAdapter with a
            // mutable copy of the URLs is built on every bind.
            NineGridlayout gridLayout = holder.getView(R.id.ngrid_layout);
            gridLayout.setGap(Utils.dip2px(AppConstants.IMAGE_GRID_GAP));
            gridLayout.setAdapter(new NineGridAdapter(new ArrayList<>(Arrays.asList(images))), NineGridlayout.MODE_GRID);
        }
    }

    /**
     * Questions show whether a best answer was chosen; other posts hide the mark.
     */
    private void bindQuestionMark(ItemViewHolder holder, ItemArticleBean article) {
        // is_solved is read only for questions: solved shows the blue best-answer text, and
        // unsolved shows the grey waiting text.
        if (article.getIs_question()) {
            holder.setGone(R.id.tv_common_question_mark, true);
            if (article.getIs_solved()) {
                holder.setText(R.id.tv_common_question_mark, "已有最佳答案 >");
                holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(context, R.color.text_blue));
            } else {
                holder.setText(R.id.tv_common_question_mark, "待解决 >");
                holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(context, R.color.text_black_vice));
            }
        } else {
            // Non-questions hide the mark, so a recycled question row's mark does not carry over.
            holder.setGone(R.id.tv_common_question_mark, false);
        }
    }
}
