/*
 * Builds the review list of one game from two row types: a filter/sort bar and review rows. The
 * bar's labels are derived from the adapter's own filterType and sortBy fields, not from the item.
 * The static helpers here are shared: bindReview fills the item_common_gamereview layout both here
 * (showGame false) and in GameRemarkListSBAdapter (showGame true), switching on that flag between
 * like/comment controls with inline replies and a card of the reviewed game. bindReview sets every
 * view it touches on both branches, because one recycled row may show either kind of review.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.comment.CommentListItemBean;
import com.renleria.vgtime.bean.common_list.CommonListGameMarkBean;
import com.renleria.vgtime.bean.games.GameReviewDisplayItemBean;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyScoreImage;
import com.renleria.vgtime.widget.ninelayout.NineGridlayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.NineGridAdapter;
import app.util.ColorUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import static app.config.AppConstants.IMAGE_GRID_MARGIN;
import static app.config.AppConstants.IMAGE_GRID_SPACING;
import static app.config.AppConstants.VERIFY_FIRM_OFFICIAL;
import static app.config.AppConstants.VERIFY_USER_OFFICIAL;

/**
 * Review list of one game. Type 1 is the bar with the filter (all, want to play, playing,
 * finished, dropped) and sort (hottest, newest) controls, which the list pins when it scrolls
 * off; type 2 is one review. The bar labels follow filterType and sortBy, so the screen passes a
 * new choice in with setFilterType/setSortBy before redrawing.
 */
public class GameReviewListAdapter extends BaseMultiItemQuickAdapter<GameReviewDisplayItemBean, BaseViewHolder> {
    /**
     * Filter code read by filterTitle: 2, 4, 5 and 6 name a mark, any other value means all
     * reviews.
     */
    private int filterType;
    /**
     * Sort code: 1 is labelled hottest, any other value newest.
     */
    private int sortBy;

    public GameReviewListAdapter(List<GameReviewDisplayItemBean> data, int filterType, int sortBy) {
        super(data);
        this.filterType = filterType;
        this.sortBy = sortBy;
        // Each item's type must be 1 or 2 to get one of these layouts; the review layout is the
        // same one GameRemarkListSBAdapter inflates.
        addItemType(1, R.layout.item_game_review_list_adapter);
        addItemType(2, R.layout.item_common_gamereview);
    }

    public void setFilterType(int filterType) {
        // Only stores the code; the bar text changes when its row is next bound, so the caller has
        // to notify the adapter afterwards.
        this.filterType = filterType;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameReviewDisplayItemBean item) {
        // Picks the binding by view type; any other type is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                bindSortFilterBar(helper, filterType, sortBy);
                break;
            case 2:
                // Reviews of one game need no game card, so showGame is false.
                bindReview(mContext, helper, item.getData(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Label of a review filter: 2 want to play, 4 playing, 5 finished, 6 dropped, anything else all
     * reviews.
     */
    static String filterTitle(int filterType) {
        // Example: filterTitle(3) returns the all-reviews label because 3 is not mapped. These
        // codes are not the 1 to 4 numbering GameAdapter.statusText uses.
        switch (filterType) {
            case 2:
                return "想玩";
            case 4:
                return "在玩";
            case 5:
                return "通关";
            case 6:
                return "弃坑";
            default:
                return "全部点评";
        }
    }

    /**
     * Fills the filter/sort bar and registers its two controls as child clicks.
     */
    static void bindSortFilterBar(BaseViewHolder helper, int filterType, int sortBy) {
        helper.setText(R.id.tv_gamereview_filter_type, filterTitle(filterType));
        helper.setText(R.id.tv_gamereview_sort_type, sortBy == 1 ? "最热" : "最新");
        // Both arrows are reset to unselected on every bind, so a rebound bar never keeps a
        // selected arrow from an earlier state.
        helper.getView(R.id.iv_gamereview_filter_type_arrow).setSelected(false);
        helper.getView(R.id.iv_gamereview_sort_type_arrow).setSelected(false);
        // Taps on the two controls go to the adapter's item child click listener with these view
        // ids.
        helper.addOnClickListener(R.id.rl_gamereview_filter_type, R.id.rl_gamereview_sort_type);
    }

    /**
     * Fills one item_common_gamereview row. In a game's review list (showGame false) the row has
     * like and comment controls at its top and the replies under it, and no game card. In a
     * user's list of reviews (showGame true) the row shows the card of the reviewed game instead
     * and has no like or comment controls. Avatar and name are child clicks in both.
     */
    static void bindReview(final Context context, BaseViewHolder holder, CommonListGameMarkBean item, boolean showGame) {
        // User-list mode: all like and comment controls are hidden, and the game card is shown
        // only when the review carries a game object.
        if (showGame) {
            holder.setGone(R.id.rl_header_common_like, false);
            holder.setGone(R.id.rl_header_common_comment, false);
            holder.setGone(R.id.rl_footer_common_like, false);
            holder.setGone(R.id.rl_footer_common_comment, false);
            if (item.getGame_object() != null) {
                holder.setGone(R.id.rl_common_gamemark_game, true);
                bindGameCard(context, holder, item);
            } else {
                holder.setGone(R.id.rl_common_gamemark_game, false);
            }
        } else {
            holder.setGone(R.id.rl_header_common_like, true);
            holder.setGone(R.id.rl_header_common_comment, true);
            // The footer like and comment controls stay hidden in both modes; only the header pair
            // is used.
            holder.setGone(R.id.rl_footer_common_like, false);
            holder.setGone(R.id.rl_footer_common_comment, false);
            holder.setGone(R.id.rl_common_gamemark_game, false);
            // A liked review shows the selected icon and red count text; otherwise the icon is
            // unselected and the text uses the filter grey-black color.
            if (item.getIs_liked()) {
                holder.getView(R.id.iv_header_common_like).setSelected(true);
                holder.setTextColor(R.id.tv_header_common_like, ColorUtils.getColor(context, R.color.text_red));
            } else {
                holder.getView(R.id.iv_header_common_like).setSelected(false);
                holder.setTextColor(R.id.tv_header_common_like, ColorUtils.getColor(context, R.color.text_black_filter));
            }
            // Counts above zero are formatted by getReplyCountNumber; a count of zero shows the
            // word label instead of "0".
            holder.setText(R.id.tv_header_common_like, item.getLike_num() > 0 ? StringUtils.getReplyCountNumber(item.getLike_num()) : "赞");
            holder.setText(R.id.tv_header_common_comment, item.getReply_num() > 0 ? StringUtils.getReplyCountNumber(item.getReply_num()) : "评论");
            // Both header controls reach the screen as child clicks.
            holder.addOnClickListener(R.id.rl_header_common_like, R.id.rl_header_common_comment);
        }

        // Set visible on every bind, as the layout's own default is not relied on.
        holder.setVisible(R.id.tv_common_action_tag, true);
        holder.setText(R.id.tv_common_action_tag, item.getDisplay_type_string());
        holder.setText(R.id.tv_common_time, StringUtils.friendly_time(item.getCreate_at()));
        ImageLoaderManager.loadImage(context, item.getUser_avatar(), (ImageView) holder.getView(R.id.civ_common_avatar), Utils.dip2px(30), 1);
        holder.setText(R.id.tv_common_name, item.getUser_name());
        // Avatar and name are child clicks here; GameRemarkListSBAdapter removes them again after
        // this call.
        holder.addOnClickListener(R.id.civ_common_avatar, R.id.tv_common_name);

        // The avatar ring, the name color and the level icon are all derived from the user's
        // level.
        Utils.showAvatarLevelCircle((CircleImageView) holder.getView(R.id.civ_common_avatar), item.getUser_level());
        Utils.showNickNameLevelColor((TextView) holder.getView(R.id.tv_common_name), item.getUser_level(), R.color.text_black_main);
        holder.setVisible(R.id.iv_common_user_level, true);
        Utils.showAccountLevel((ImageView) holder.getView(R.id.iv_common_user_level), item.getUser_level());
        // Up to two of the badges the user chose to wear are shown.
        List<BadgeBean> badges = new ArrayList<>();
        // A null award list counts as no badges; selected badges keep the list's order.
        if (item.getAward_list() != null) {
            for (BadgeBean badge : item.getAward_list()) {
                if (badge.getIs_selected()) {
                    badges.add(badge);
                }
            }
        }
        // Example: three selected badges show the first two and drop the third; one selected badge
        // shows slot 1 and hides slot 2.
        holder.setGone(R.id.iv_common_user_badge_1, badges.size() > 0);
        holder.setGone(R.id.iv_common_user_badge_2, badges.size() > 1);
        if (badges.size() > 0) {
            ImageLoaderManager.loadImage(context, badges.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
        }
        if (badges.size() > 1) {
            ImageLoaderManager.loadImage(context, badges.get(1).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_2), Utils.dip2px(40), 2);
        }
        // The worn title line is hidden when empty.
        if (TextUtils.isEmpty(item.getUser_wear_title())) {
            holder.setGone(R.id.tv_common_user_title, false);
        } else {
            holder.setGone(R.id.tv_common_user_title, true);
            holder.setText(R.id.tv_common_user_title, item.getUser_wear_title());
        }

        // Firm-verified and user-verified accounts get different identity icons; any other verify
        // type hides it.
        if (item.getVerify_type() == VERIFY_FIRM_OFFICIAL) {
            holder.setGone(R.id.iv_common_identify_icon, true);
            holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
        } else if (item.getVerify_type() == VERIFY_USER_OFFICIAL) {
            holder.setGone(R.id.iv_common_identify_icon, true);
            holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
        } else {
            holder.setGone(R.id.iv_common_identify_icon, false);
        }

        // Score row: stars and "N分", with the platforms the user played on; hidden without a score.
        if (item.getUser_score() != null && item.getUser_score() > 0) {
            // User score is an Integer: null or 0 hides the whole score row. Example: a score of 8
            // shows "8分" with stars set by setListStars from the same value.
            holder.setGone(R.id.rl_common_gamemark_score, true);
            holder.setText(R.id.tv_common_gamemark_score, item.getUser_score() + "分");
            Utils.setListStars((ImageView) holder.getView(R.id.iv_common_gamemark_score1), (ImageView) holder.getView(R.id.iv_common_gamemark_score2),
                    (ImageView) holder.getView(R.id.iv_common_gamemark_score3), (ImageView) holder.getView(R.id.iv_common_gamemark_score4),
                    (ImageView) holder.getView(R.id.iv_common_gamemark_score5), item.getUser_score());
            if (item.getPlatforms() != null && item.getPlatforms().size() > 0) {
                // Platform titles are joined with "•", so two platforms A and B read "A•B"; with
                // none the platform line is hidden.
                StringBuilder platforms = new StringBuilder();
                for (int i = 0; i < item.getPlatforms().size(); i++) {
                    if (i > 0) {
                        platforms.append("•");
                    }
                    platforms.append(item.getPlatforms().get(i).getTitle());
                }
                holder.setGone(R.id.tv_common_gamemark_platform, true);
                holder.setText(R.id.tv_common_gamemark_platform, platforms);
            } else {
                holder.setGone(R.id.tv_common_gamemark_platform, false);
            }
        } else {
            holder.setGone(R.id.rl_common_gamemark_score, false);
        }

        // The spoiler label shows only when the review is flagged as containing spoilers.
        holder.setGone(R.id.tv_common_gamemark_spoiler, item.getContains_spoiler());
        if (TextUtils.isEmpty(item.getUser_comment())) {
            holder.setGone(R.id.tv_common_gamemark_content, false);
        } else {
            holder.setGone(R.id.tv_common_gamemark_content, true);
            // Text goes through StringUtils.getContent with the target TextView before being set.
            holder.setText(R.id.tv_common_gamemark_content, StringUtils.getContent(context, item.getUser_comment(),
                    (TextView) holder.getView(R.id.tv_common_gamemark_content), false, true));
        }

        LinearLayout replies = holder.getView(R.id.ll_common_gamemark_inside_comment_container);
        // The container belongs to a recycled row, so old reply views are removed first; otherwise
        // replies of earlier reviews would pile up.
        replies.removeAllViews();
        // Replies are built only in a game's list; in user-list mode the container stays empty.
        if (!showGame && item.getComment_list() != null) {
            for (CommentListItemBean comment : item.getComment_list()) {
                replies.addView(createReplyView(context, comment));
            }
        }
    }

    /**
     * The card of the reviewed game: cover, title, platforms, and its score or sale tag.
     */
    private static void bindGameCard(Context context, BaseViewHolder holder, CommonListGameMarkBean item) {
        // Only called when the game object is non-null.
        ImageLoaderManager.loadImage(context, item.getGame_object().getCover_vgtime(), (ImageView) holder.getView(R.id.iv_include_gameimg), Utils.dip2px(120), 3);
        holder.setText(R.id.tv_include_gametitle, item.getGame_object().getTitle());
        holder.setText(R.id.tv_include_gameplatform, item.getGame_object().getPlatforms());
        // Missing counts are treated as 0.
        int wantPlay = item.getGame_object().getWantplay_count() == null ? 0 : item.getGame_object().getWantplay_count();
        int reviews = item.getGame_object().getReview_count() == null ? 0 : item.getGame_object().getReview_count();
        // On sale: the numeric score shows when non-null and non-zero; otherwise a tag shows, the
        // no-score one when there are no reviews, else the lack-score one. Example: score 0 with 3
        // reviews and 5 want-to-play gives the lack-score tag and "8人评价".
        if (item.getGame_object().getIs_onsale()) {
            if (item.getGame_object().getScore() == null || item.getGame_object().getScore() == 0) {
                holder.setGone(R.id.iv_include_gamescore, false);
                holder.setGone(R.id.iv_include_gamesaletag, true);
                holder.setImageResource(R.id.iv_include_gamesaletag, reviews == 0 ? R.mipmap.game_noscore : R.mipmap.game_lackscore);
            } else {
                holder.setGone(R.id.iv_include_gamescore, true);
                holder.setGone(R.id.iv_include_gamesaletag, false);
                ((MyScoreImage) holder.getView(R.id.iv_include_gamescore)).setScore(item.getGame_object().getScore(), false, true);
            }
            holder.setText(R.id.tv_include_game_desc, (wantPlay + reviews) + "人评价");
        } else {
            // Not on sale: always the ready-to-sale tag, and the line counts only want-to-play
            // users.
            holder.setGone(R.id.iv_include_gamescore, false);
            holder.setGone(R.id.iv_include_gamesaletag, true);
            holder.setImageResource(R.id.iv_include_gamesaletag, R.mipmap.game_readytosale);
            holder.setText(R.id.tv_include_game_desc, wantPlay + "人想玩");
        }
    }

    /**
     * One reply under a review: name, time, text, official marks and its images (one image as a
     * square, several in the nine-grid).
     */
    private static View createReplyView(final Context context, CommentListItemBean comment) {
        // Inflated without a parent; the caller adds it to the reply container.
        View v = LayoutInflater.from(context).inflate(R.layout.item_comment_inside_list, null);
        ImageView identifyIcon = v.findViewById(R.id.iv_common_identify_icon);
        ImageView officialReply = v.findViewById(R.id.iv_official_reply);
        // A firm-official reply also shows the official-reply mark; a user-official one shows only
        // its identity icon.
        if (comment.getVerify_type() == VERIFY_FIRM_OFFICIAL) {
            identifyIcon.setVisibility(View.VISIBLE);
            identifyIcon.setImageResource(R.mipmap.official_firm_identify);
            officialReply.setVisibility(View.VISIBLE);
        } else if (comment.getVerify_type() == VERIFY_USER_OFFICIAL) {
            identifyIcon.setVisibility(View.VISIBLE);
            identifyIcon.setImageResource(R.mipmap.official_user_identify);
            officialReply.setVisibility(View.GONE);
        } else {
            identifyIcon.setVisibility(View.GONE);
            officialReply.setVisibility(View.GONE);
        }
        ((TextView) v.findViewById(R.id.tv_name)).setText(comment.getUser_name());
        ((TextView) v.findViewById(R.id.tv_time)).setText(StringUtils.friendly_time(comment.getCreate_at()));
        TextView content = v.findViewById(R.id.tv_comment_content);
        content.setText(StringUtils.getContent(context, comment.getContent(), content, false, true));

        RelativeLayout imageRow = v.findViewById(R.id.rl_image);
        ImageView singleImage = v.findViewById(R.id.iv_comment_image);
        NineGridlayout grid = v.findViewById(R.id.ngrid_layout);
        // No images: the image row is hidden and the view returned early.
        if (TextUtils.isEmpty(comment.getImages())) {
            imageRow.setVisibility(View.GONE);
            return v;
        }
        // The image list comes URL-encoded and comma separated.
        final String[] images = URLDecoder.decode(comment.getImages()).split(",");
        imageRow.setVisibility(View.VISIBLE);
        // Example: decoded "a,b" splits into two entries and goes to the nine-grid; a single entry
        // gets a square sized by getTwoGridSize.
        if (images.length == 1) {
            int size = AndroidUtil.getTwoGridSize(IMAGE_GRID_MARGIN, IMAGE_GRID_SPACING);
            singleImage.setVisibility(View.VISIBLE);
            grid.setVisibility(View.GONE);
            singleImage.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            ImageLoaderManager.loadImage(context, images[0], singleImage, size, 2);
            // Tapping the single image opens the image pager with a one-item list at index 0.
            singleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(images[0]);
                    UIHelper.showImagePagerActivity(context, list, 0);
                }
            });
        } else {
            singleImage.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);
            // The grid adapter gets its own ArrayList copy of the split entries.
            grid.setAdapter(new NineGridAdapter(new ArrayList<String>(Arrays.asList(images))), 1);
        }
        return v;
    }
}
