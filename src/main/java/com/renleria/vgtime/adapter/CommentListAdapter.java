/*
 * Binds comment-list rows on top of BaseMultiItemQuickAdapter. The constructor maps type 1 to the
 * sort-header layout and type 2 to the comment layout, and convert dispatches on the holder's view
 * type. The three int fields are the only state. Their setters do not notify, so a new sort or
 * source kind shows only after the caller refreshes. bindComment fills the author header, flags,
 * content, images, reply count and vote state, then registers the tap targets. showLikeState and
 * showDislikeState are public and take their views as arguments, so a count can be repainted
 * without a full rebind.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.comment.CommentDisplayItemBean;
import com.renleria.vgtime.bean.comment.CommentListItemBean;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.ninelayout.NineGridlayout;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.NineGridAdapter;
import app.config.AppConstants;
import app.util.ColorUtils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Rows of the comment list (app.ui.CommentListFragment). Type 1 is the sort header of a reply list,
 * type 2 one comment. Taps on the avatar, name, content, reply count, image, like and dislike views
 * go to the fragment's child-click listener; the adapter itself only shows the state.
 */
public class CommentListAdapter extends BaseMultiItemQuickAdapter<CommentDisplayItemBean, BaseViewHolder> {

    /**
     * 1 for the comments of a post, 2 for the replies under one comment; only level 1 rows show
     * their reply count.
     */
    private int commentLevel;
    /**
     * Kind of the commented source: 3 is a game review, whose firm-verified commenters get the
     * official-reply badge.
     */
    private int sourceJudgeType;
    /**
     * 2 newest first, 3 oldest first; shown by the sort header.
     */
    private int sortType;

    public CommentListAdapter(int commentLevel, int sourceJudgeType, int sortType) {
        // The list starts empty and rows arrive through the base adapter's data calls. The two
        // types registered here are the only ones convert handles.
        super(new ArrayList<CommentDisplayItemBean>());
        this.commentLevel = commentLevel;
        this.sourceJudgeType = sourceJudgeType;
        this.sortType = sortType;
        addItemType(1, R.layout.item_comment_list_adapter);
        addItemType(2, R.layout.item_comment_parent);
    }

    /**
     * Read only by the sort header when it is next bound.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Changes which commenters get the official-reply badge on the next bind.
     */
    public void setSourceJudgeType(int sourceJudgeType) {
        this.sourceJudgeType = sourceJudgeType;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentDisplayItemBean item) {
        // Any other view type falls through without binding.
        switch (holder.getItemViewType()) {
            case 1:
                bindSortHeader(holder);
                break;
            case 2:
                bindComment(holder, item.getData());
                break;
        }
    }

    private void bindSortHeader(BaseViewHolder holder) {
        // Only 3 shows oldest-first with the up arrow. A value of 2, or any other, shows
        // newest-first with the down arrow.
        if (sortType == 3) {
            holder.setText(R.id.tv_comment_sort, "从旧到新");
            ((ImageView) holder.getView(R.id.iv_comment_sort)).setImageDrawable(ColorUtils.getDrawable(mContext, R.mipmap.comment_filter_up));
        } else {
            holder.setText(R.id.tv_comment_sort, "从新到旧");
            ((ImageView) holder.getView(R.id.iv_comment_sort)).setImageDrawable(ColorUtils.getDrawable(mContext, R.mipmap.comment_filter_down));
        }
        // The text and the arrow both report, so either starts the sort change in the listener.
        holder.addOnClickListener(R.id.tv_comment_sort, R.id.iv_comment_sort);
    }

    private void bindComment(BaseViewHolder holder, CommentListItemBean comment) {
        // Every view is set explicitly below, visible or hidden, because a holder may come from a
        // comment with different flags.
        CircleImageView ivAvatar = holder.getView(R.id.civ_common_avatar);
        TextView tvName = holder.getView(R.id.tv_common_name);
        ImageView ivIdentifyIcon = holder.getView(R.id.iv_common_identify_icon);
        ImageView ivVoteIcon = holder.getView(R.id.iv_common_vote_icon);
        ImageView ivCommentFlag = holder.getView(R.id.iv_common_comment_flag);
        ImageView ivBadge1 = holder.getView(R.id.iv_common_user_badge_1);
        ImageView ivBadge2 = holder.getView(R.id.iv_common_user_badge_2);
        TextView tvUserTitle = holder.getView(R.id.tv_common_user_title);
        TextView tvContent = holder.getView(R.id.tv_comment_content);

        // The avatar loads at 30dp. The ring, the name color and the level icon all come from the
        // same user level.
        ImageLoaderManager.loadImage(mContext, comment.getUser_avatar(), ivAvatar, Utils.dip2px(30), 1);
        Utils.showAvatarLevelCircle(ivAvatar, comment.getUser_level());
        tvName.setText(comment.getUser_name());
        Utils.showNickNameLevelColor(tvName, comment.getUser_level(), R.color.text_black_main);
        Utils.showAccountLevel((ImageView) holder.getView(R.id.iv_common_user_level), comment.getUser_level());
        holder.setText(R.id.tv_common_time, StringUtils.friendly_time(comment.getCreate_at()));

        // Only badges the user selected are shown, at most the first two.
        List<BadgeBean> selectedBadges = new ArrayList<>();
        // A null award list counts as no badges.
        if (comment.getAward_list() != null) {
            for (BadgeBean badgeBean : comment.getAward_list()) {
                if (badgeBean.getIs_selected()) {
                    selectedBadges.add(badgeBean);
                }
            }
        }
        // Example: with one selected badge, slot 1 shows it and slot 2 is gone. With three, only
        // the first two show.
        ivBadge1.setVisibility(selectedBadges.size() > 0 ? View.VISIBLE : View.GONE);
        ivBadge2.setVisibility(selectedBadges.size() > 1 ? View.VISIBLE : View.GONE);
        if (selectedBadges.size() > 0) {
            ImageLoaderManager.loadImage(mContext, selectedBadges.get(0).getCover(), ivBadge1, Utils.dip2px(40), 2);
        }
        if (selectedBadges.size() > 1) {
            ImageLoaderManager.loadImage(mContext, selectedBadges.get(1).getCover(), ivBadge2, Utils.dip2px(40), 2);
        }

        // A null or empty worn title hides the label entirely.
        if (!TextUtils.isEmpty(comment.getUser_wear_title())) {
            tvUserTitle.setVisibility(View.VISIBLE);
            tvUserTitle.setText(comment.getUser_wear_title());
        } else {
            tvUserTitle.setVisibility(View.GONE);
        }

        // The vote icon takes the place of the identity icon.
        ivIdentifyIcon.setVisibility(View.GONE);
        // Vote option 1 picks the positive icon and -1 the negative one. Example: a firm-verified
        // commenter who voted 1 shows only the vote icon, because the identity icon was hidden
        // first. A null or other option falls through to the verification icons.
        if (comment.getVote_option() != null && comment.getVote_option() == 1) {
            ivVoteIcon.setVisibility(View.VISIBLE);
            ivVoteIcon.setImageResource(R.mipmap.vote_positive);
        } else if (comment.getVote_option() != null && comment.getVote_option() == -1) {
            ivVoteIcon.setVisibility(View.VISIBLE);
            ivVoteIcon.setImageResource(R.mipmap.vote_negative);
        } else {
            ivVoteIcon.setVisibility(View.GONE);
            if (comment.getVerify_type() == AppConstants.VERIFY_TYPE_FIRM) {
                ivIdentifyIcon.setVisibility(View.VISIBLE);
                ivIdentifyIcon.setImageResource(R.mipmap.official_firm_identify);
            } else if (comment.getVerify_type() == AppConstants.VERIFY_TYPE_USER) {
                ivIdentifyIcon.setVisibility(View.VISIBLE);
                ivIdentifyIcon.setImageResource(R.mipmap.official_user_identify);
            }
        }
        // This is independent of the vote branch: the official-reply badge needs both a
        // game-review source (3) and firm verification.
        holder.setGone(R.id.iv_official_reply, sourceJudgeType == 3 && comment.getVerify_type() == AppConstants.VERIFY_TYPE_FIRM);

        // A manual pin outranks hot: a comment that is both shows the essence flag.
        if (comment.getIs_top_by_manual()) {
            ivCommentFlag.setVisibility(View.VISIBLE);
            ivCommentFlag.setImageResource(R.mipmap.comment_essence);
        } else if (comment.getIs_hot()) {
            ivCommentFlag.setVisibility(View.VISIBLE);
            ivCommentFlag.setImageResource(R.mipmap.comment_hot);
        } else {
            ivCommentFlag.setVisibility(View.GONE);
        }

        // Empty content hides the text view; its tap is still registered, but the view is gone.
        if (TextUtils.isEmpty(comment.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(StringUtils.getContent(mContext, comment.getContent(), tvContent, false, false));
        }

        // The images, if any, come between the content and the counters.
        bindImages(holder, comment);

        // The origin link belongs to lists that mix sources; here it keeps its space hidden.
        holder.getView(R.id.tv_comment_origin_link).setVisibility(View.INVISIBLE);

        // A null reply count counts as 0. The count shows only in level-1 lists with at least one
        // reply. Example: a level-2 row hides it even with replies. The text is set in every case.
        int replyNum = comment.getReply_num() == null ? 0 : comment.getReply_num();
        holder.setGone(R.id.tv_comment_child_num, commentLevel == 1 && replyNum > 0);
        holder.setText(R.id.tv_comment_child_num, "共" + StringUtils.getReplyCountNumber(replyNum) + "条回复 >");

        // Null like and dislike counts become 0, which shows the "赞" and "踩" labels.
        showLikeState(mContext, comment.getIs_liked(), comment.getLike_num() == null ? 0 : comment.getLike_num(),
                (TextView) holder.getView(R.id.tv_comment_like), (ImageView) holder.getView(R.id.iv_comment_like));
        showDislikeState(mContext, comment.getIs_disliked(), comment.getDislike_num() == null ? 0 : comment.getDislike_num(),
                (TextView) holder.getView(R.id.tv_comment_unsupport), (ImageView) holder.getView(R.id.iv_comment_unsupport));

        // Taps are only reported. For a vote to survive rebinding, the listener must update the
        // bean, for example through showLikeState and the bean's fields.
        holder.addOnClickListener(R.id.civ_common_avatar, R.id.tv_common_name, R.id.tv_comment_content,
                R.id.tv_comment_child_num, R.id.iv_comment_image, R.id.iv_comment_like, R.id.tv_comment_like,
                R.id.iv_comment_unsupport, R.id.tv_comment_unsupport);
    }

    /**
     * images is a URL-encoded, comma-joined list: one image shows alone, more go to the nine grid.
     */
    private void bindImages(BaseViewHolder holder, CommentListItemBean comment) {
        // These three views share one container. Every branch sets the container and, where it
        // shows, both children.
        RelativeLayout rlImage = holder.getView(R.id.rl_image);
        ImageView ivImage = holder.getView(R.id.iv_comment_image);
        NineGridlayout nineGrid = holder.getView(R.id.ngrid_layout);
        // Null or empty images hides the whole image area and returns before decoding.
        if (TextUtils.isEmpty(comment.getImages())) {
            rlImage.setVisibility(View.GONE);
            return;
        }
        String[] imageUrls = URLDecoder.decode(comment.getImages()).split(",");
        // Example: "," decodes to ",", whose split yields no elements, so the area hides. "a,"
        // yields one URL, because trailing empty strings are dropped.
        if (imageUrls.length <= 0) {
            rlImage.setVisibility(View.GONE);
        } else if (imageUrls.length == 1) {
            rlImage.setVisibility(View.VISIBLE);
            nineGrid.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            // The displayed size and the load size come from different constants: the view is laid
            // out with the view parameter, and the image is requested with the load parameter.
            int size = AndroidUtil.getTwoGridSize(AppConstants.TWO_GRID_VIEW_PARAM, AppConstants.TWO_GRID_COMMON_PARAM);
            ivImage.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            ImageLoaderManager.loadImage(mContext, imageUrls[0], ivImage, AndroidUtil.getTwoGridSize(AppConstants.TWO_GRID_LOAD_PARAM, AppConstants.TWO_GRID_COMMON_PARAM), 2);
        } else {
            rlImage.setVisibility(View.VISIBLE);
            nineGrid.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            // A fresh NineGridAdapter holding a mutable copy of the URLs is built on every bind.
            nineGrid.setAdapter(new NineGridAdapter(new ArrayList<>(Arrays.asList(imageUrls))), 1);
        }
    }

    /**
     * A liked comment shows its icon selected and its count in red; a count of 0 shows "赞".
     */
    public void showLikeState(Context context, boolean isLiked, int likeNum, TextView textView, ImageView imageView) {
        // The selected state carries the liked flag on the icon; the same flag picks red or the
        // filter color for the text.
        imageView.setSelected(isLiked);
        textView.setTextColor(ColorUtils.getColor(context, isLiked ? R.color.text_red : R.color.text_black_filter));
        textView.setText(likeNum > 0 ? StringUtils.getReplyCountNumber(likeNum) : "赞");
    }

    /**
     * Same as showLikeState for dislikes; a count of 0 shows "踩".
     */
    public void showDislikeState(Context context, boolean isDisliked, int dislikeNum, TextView textView, ImageView imageView) {
        // Mirrors showLikeState, reading the dislike flag and count instead.
        imageView.setSelected(isDisliked);
        textView.setTextColor(ColorUtils.getColor(context, isDisliked ? R.color.text_red : R.color.text_black_filter));
        textView.setText(dislikeNum > 0 ? StringUtils.getReplyCountNumber(dislikeNum) : "踩");
    }
}
