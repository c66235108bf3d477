/*
 * Binds a mixed club feed to a RecyclerView: section tabs, short and long posts, club header rows,
 * recommended-club cards and express ad rows, each view type tied to its own layout. The convert
 * method switches on the holder's view type and fills every view that the branch touches. Holders
 * are recycled, so most branches set both the shown and the hidden state. For ad rows, the
 * rendered ad view is moved into the row's frame, a dislike choice removes the row, and download
 * callbacks are tracked per holder in a weak map so only the newest listener logs. listType and
 * itemClickListener are read only while binding, so changing them shows only on rows bound
 * afterwards.
 */
package com.renleria.vgtime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.adapter.BaseSectionAdapter;
import com.renleria.vgtime.bean.club.ClubRecommendDisplayItemBean;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.ninelayout.NineGridlayout;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseViewHolder;

import listener.ImageClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ColorUtils;

import app.config.AppConstants;

import share.DislikeDialog;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.adapter.NineGridAdapter;

/**
 * Section-style list adapter whose items carry their view type and a data bean holding an article,
 * a community or an ad, depending on that type.
 */
public class ClubRecommendListAdapter extends BaseSectionAdapter<ClubRecommendDisplayItemBean> {
    /**
     * View-type codes shared by registerItemTypes and convert; each must be distinct, because the
     * same number selects both the inflated layout and the switch branch.
     */
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_SHORT_PUBLISH = 2;
    public static final int TYPE_LONG_PUBLISH = 3;
    public static final int TYPE_AD = 4;    //广告
    public static final int TYPE_CLUB_TOP = 5;    //版块顶部标题
    public static final int TYPE_BLOCK_RECOMMEND = 6;    //版块推荐的版块


    /**
     * Selects the highlighted tab in the section row: 2 marks the "new" tab, and any other value
     * marks the "hot" tab.
     */
    public int listType;
    /**
     * Keyed weakly by view holder, so an entry does not keep a holder alive. Each bind replaces
     * the holder's entry, and isCurrentListener compares against it so callbacks from an ad the
     * holder no longer shows are ignored.
     */
    public Map<BaseViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    /**
     * Handed to the nine-image grid of short posts; when it is null the grid's setter is not
     * called at all.
     */
    public ImageClickListener itemClickListener;

    /**
     * Starts with an empty backing list; rows arrive later through the base adapter's data
     * methods.
     */
    public ClubRecommendListAdapter(int listType) {
        super(new ArrayList<>());
        this.listType = listType;
    }

    /**
     * Maps each view-type code to its layout; every view ID that convert looks up for a type must
     * exist in the layout registered here.
     */
    @Override
    public void registerItemTypes() {
        addItemType(TYPE_SECTION, R.layout.item_club_recommend_section);
        addItemType(TYPE_SHORT_PUBLISH, R.layout.item_common_publish_short);
        addItemType(TYPE_LONG_PUBLISH, R.layout.item_common_publish_long);
        addItemType(TYPE_AD, R.layout.item_bytedance_ad);
        addItemType(TYPE_CLUB_TOP, R.layout.item_club_top);
        addItemType(TYPE_BLOCK_RECOMMEND, R.layout.item_club_block_recommend);

    }

    /**
     * Only ads whose interaction type is a download get a listener; other ads leave the holder's
     * map entry as it was.
     */
    public final void bindDownloadIfAppAd(BaseViewHolder holder, TTNativeExpressAd ad) {
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(holder, ad);
        }
    }

    /**
     * Builds a listener that holds the holder only through a WeakReference, so the ad SDK's
     * reference to the listener does not pin the row. The listener is then recorded as the
     * holder's current one, which silences any listener bound to it earlier.
     */
    public final void bindDownloadListener(BaseViewHolder holder, TTNativeExpressAd ad) {
        WeakReference<BaseViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // onDownloadActive fires repeatedly while progress changes; this flag limits the
            // progress log to the first call of each listener.
            public boolean downloadActiveLogged = false;

            // Only the listener last bound to this holder reacts
            public final boolean isCurrentListener() {
                // A cleared reference (holder collected) gives false, and so does a map entry that
                // now points at a newer listener for the same holder.
                BaseViewHolder boundHolder = holderRef.get();
                return boundHolder != null && downloadListeners.get(boundHolder) == this;
            }

            @Override
            public void onIdle() {
                // Every callback starts with the same guard, so a recycled holder that now shows a
                // different ad reacts only to that ad's events.
                if (!isCurrentListener()) return;
                Logs.loge("bindDownloadListener", "点击广告开始下载");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) return;
                if (!downloadActiveLogged) {
                    downloadActiveLogged = true;
                    Logs.loge("bindDownloadListener", appName + " 下载中，点击暂停");
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) return;
                Logs.loge("bindDownloadListener", appName + " 下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) return;
                Logs.loge("bindDownloadListener", appName + " 下载失败，重新下载");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentListener()) return;
                Logs.loge("bindDownloadListener", appName + " 下载成功，点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentListener()) return;
                Logs.loge("bindDownloadListener", appName + " 安装完成，点击打开");
            }
        };
        // Registers the listener with the ad first, then records it as current; from this put
        // onward the previous listener for this holder fails its check.
        ad.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }


    /**
     * Fills one recycled holder for one item. The branch is chosen by the holder's view type
     * rather than the bean, so the layout registered for that type decides which IDs are present.
     */
    @Override
    public void convert(BaseViewHolder holder, ClubRecommendDisplayItemBean listItem) {
        // Context is taken from the item view because the adapter keeps none of its own; it feeds
        // the image loader, color lookups and content formatting.
        Context mContext = holder.itemView.getContext();
        switch (holder.getItemViewType()) {
            case TYPE_BLOCK_RECOMMEND:
                LinearLayout.LayoutParams paramsMidle = (LinearLayout.LayoutParams) holder.getView(R.id.ll_block_topic).getLayoutParams();
                // Card height is half the screen width minus 30dp of side space, at a 10:16 ratio,
                // plus 40dp for the text below. With a 1080px screen and density 3: (1080 − 90) /
                // 2 = 495, then 495 × 10 / 16 = 309 after integer division, plus 120 gives 429px.
                paramsMidle.height = (AndroidUtil.getScreenWidth() - Utils.dip2px(30)) / 2 * 10 / 16 + Utils.dip2px(40);
                holder.getView(R.id.ll_block_topic).setLayoutParams(paramsMidle);

                RecyclerView.LayoutParams paramsMain = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // 15dp left and right and 10dp top and bottom around the whole card, set on the
                // RecyclerView params of the item view.
                paramsMain.setMargins(Utils.dip2px(15), Utils.dip2px(10), Utils.dip2px(15), Utils.dip2px(10));
                holder.itemView.setLayoutParams(paramsMain);

                CardView cardView = holder.getView(R.id.cv_block_recommend);
                // Both the current and the maximum elevation are zeroed, so the card draws without
                // a shadow.
                cardView.setCardElevation(0);
                cardView.setMaxCardElevation(0);

                //footer
                holder.setGone(R.id.v_block_line, false);
                holder.setText(R.id.tv_block_name, listItem.getData().getCommunity().getTitle());
                holder.setText(R.id.tv_block_topic_count, "共" + listItem.getData().getCommunity().getTopic_count() + "篇帖子");

                TextView mTvBlockFollow = holder.getView(R.id.tv_block_follow);
                // A followed club keeps the button INVISIBLE rather than GONE, so the title row
                // keeps its width whichever state it is in.
                if (listItem.getData().getCommunity().getIs_followed()) {
                    mTvBlockFollow.setVisibility(View.INVISIBLE);
                    mTvBlockFollow.setSelected(true);
                    mTvBlockFollow.setText("已关注");
                } else {
                    mTvBlockFollow.setVisibility(View.VISIBLE);
                    mTvBlockFollow.setSelected(false);
                    mTvBlockFollow.setText("关注");
                }
                // The first excellent topic fills the left half. A long post uses its title and
                // cover. A short post uses its formatted content, or "<user name>的发布" when the
                // content is empty, and the first of its images.
                if (listItem.getData().getCommunity().getExcellent_topics() != null && listItem.getData().getCommunity().getExcellent_topics().size() > 0) {
                    holder.setVisible(R.id.ll_block_topic, true);
                    holder.setText(R.id.tv_block_comment_left, StringUtils.getReplyCountNumber(listItem.getData().getCommunity().getExcellent_topics().get(0).getReply_num()));
                    holder.setText(R.id.tv_block_like_left, StringUtils.getReplyCountNumber(listItem.getData().getCommunity().getExcellent_topics().get(0).getLike_num()));

                    if (!listItem.getData().getCommunity().getExcellent_topics().get(0).getIs_short()) {  //非短贴
                        holder.setText(R.id.tv_block_title_left, listItem.getData().getCommunity().getExcellent_topics().get(0).getTitle());
                        ImageLoaderManager.loadImage(mContext, listItem.getData().getCommunity().getExcellent_topics().get(0).getCover(), holder.getView(R.id.iv_block_topic_cover_left), AndroidUtil.getScreenWidth() / 2, 7);
                    } else {
                        if (TextUtils.isEmpty(listItem.getData().getCommunity().getExcellent_topics().get(0).getContent())) {
                            holder.setText(R.id.tv_block_title_left, listItem.getData().getCommunity().getExcellent_topics().get(0).getUser_name() + "的发布");
                        } else {
                            holder.setText(R.id.tv_block_title_left, StringUtils.getContent(mContext, listItem.getData().getCommunity().getExcellent_topics().get(0).getContent(), holder.getView(R.id.tv_block_title_left), false, false));
                        }

                        if (TextUtils.isEmpty(listItem.getData().getCommunity().getExcellent_topics().get(0).getImages())) {
                            // The loader is still called with an empty URL, so this view gets a
                            // load request on every bind even when the topic has no images.
                            ImageLoaderManager.loadImage(mContext, "", holder.getView(R.id.iv_block_topic_cover_left), AndroidUtil.getScreenWidth() / 2, 7);
                        } else {
                            // URLDecoder turns %xx escapes and '+' back into characters before the
                            // list is split on commas.
                            String images = URLDecoder.decode(listItem.getData().getCommunity().getExcellent_topics().get(0).getImages());
                            String[] imagelist = images.split(",");
                            // String.split drops trailing empty strings, so a value made only of
                            // commas, such as ",,", yields a zero-length array and takes the
                            // empty-URL branch.
                            if (imagelist.length > 0) {
                                ImageLoaderManager.loadImage(mContext, imagelist[0], holder.getView(R.id.iv_block_topic_cover_left), AndroidUtil.getScreenWidth() / 2, 7);
                            } else {
                                ImageLoaderManager.loadImage(mContext, "", holder.getView(R.id.iv_block_topic_cover_left), AndroidUtil.getScreenWidth() / 2, 7);
                            }
                        }
                    }
                } else {
                    // With no topics at all, the whole topic block collapses as GONE.
                    holder.setGone(R.id.ll_block_topic, false);
                }

                // A second topic fills the right half the same way the first fills the left.
                if (listItem.getData().getCommunity().getExcellent_topics() != null && listItem.getData().getCommunity().getExcellent_topics().size() > 1) {
                    holder.setVisible(R.id.ll_block_topic_right, true);
                    holder.setText(R.id.tv_block_comment_right, StringUtils.getReplyCountNumber(listItem.getData().getCommunity().getExcellent_topics().get(1).getReply_num()));
                    holder.setText(R.id.tv_block_like_right, StringUtils.getReplyCountNumber(listItem.getData().getCommunity().getExcellent_topics().get(1).getLike_num()));
                    if (!listItem.getData().getCommunity().getExcellent_topics().get(1).getIs_short()) {  //非短贴
                        holder.setText(R.id.tv_block_title_right, listItem.getData().getCommunity().getExcellent_topics().get(1).getTitle());
                        ImageLoaderManager.loadImage(mContext, listItem.getData().getCommunity().getExcellent_topics().get(1).getCover(), holder.getView(R.id.iv_block_topic_cover_right), AndroidUtil.getScreenWidth() / 2, 7);
                    } else {
                        if (TextUtils.isEmpty(listItem.getData().getCommunity().getExcellent_topics().get(1).getContent())) {
                            holder.setText(R.id.tv_block_title_right, listItem.getData().getCommunity().getExcellent_topics().get(1).getUser_name() + "的发布");
                        } else {
                            holder.setText(R.id.tv_block_title_right, StringUtils.getContent(mContext, listItem.getData().getCommunity().getExcellent_topics().get(1).getContent(), holder.getView(R.id.tv_block_title_right), false, false));
                        }
                        if (TextUtils.isEmpty(listItem.getData().getCommunity().getExcellent_topics().get(1).getImages())) {
                            ImageLoaderManager.loadImage(mContext, "", holder.getView(R.id.iv_block_topic_cover_right), AndroidUtil.getScreenWidth() / 2, 7);
                        } else {
                            String images = URLDecoder.decode(listItem.getData().getCommunity().getExcellent_topics().get(1).getImages());
                            String[] imagelist = images.split(",");
                            if (imagelist.length > 0) {
                                ImageLoaderManager.loadImage(mContext, imagelist[0], holder.getView(R.id.iv_block_topic_cover_right), AndroidUtil.getScreenWidth() / 2, 7);
                            } else {
                                ImageLoaderManager.loadImage(mContext, "", holder.getView(R.id.iv_block_topic_cover_right), AndroidUtil.getScreenWidth() / 2, 7);
                            }
                        }
                    }
                } else {
                    // The right half uses INVISIBLE rather than GONE, so with a single topic the
                    // left half keeps its half-width position.
                    holder.setVisible(R.id.ll_block_topic_right, false);
                }

                // The count label shows only when there are excellent topics; for 3 it reads "精华3篇
                // >".
                holder.setGone(R.id.tv_block_excellent_count, listItem.getData().getCommunity().getExcellent_topic_count() > 0);
                holder.setText(R.id.tv_block_excellent_count, "精华" + listItem.getData().getCommunity().getExcellent_topic_count() + "篇 >");

                // Registers child clicks for the count label, the follow button and both topic
                // halves; the handling is done by whatever item-child click listener is set on the
                // adapter.
                holder.addOnClickListener(R.id.tv_block_excellent_count, R.id.tv_block_follow, R.id.ll_block_topic_left, R.id.ll_block_topic_right);
                break;
            case TYPE_CLUB_TOP:
                // A club header row shows the article title on a white background, and the whole
                // container is clickable.
                holder.setText(R.id.tv_club_block_top_title, listItem.getData().getArticle().getTitle());
                holder.addOnClickListener(R.id.rl_club_block_container);
                holder.setBackgroundColor(R.id.rl_club_block_container, ColorUtils.getColor(mContext, R.color.bg_common_white));

                // The data index is the adapter position minus header rows, and the next row is
                // that index + 1. With 1 header and adapter position 3, row 2 checks mData.get(3),
                // if the list is longer than 3. The divider shows, with its margins zeroed, only
                // when a following row exists and is not another club header. Runs of header rows
                // and the last row of the list therefore get no divider.
                if (mData.size() > holder.getAdapterPosition() - getHeaderLayoutCount() + 1 && mData.get(holder.getAdapterPosition() - getHeaderLayoutCount() + 1).getItemType() != TYPE_CLUB_TOP) {
                    View baseLine = holder.getView(R.id.v_club_block_line);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseLine.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    baseLine.setLayoutParams(layoutParams);
                    holder.setGone(R.id.v_club_block_line, true);
                } else {
                    holder.setGone(R.id.v_club_block_line, false);
                }
                break;
            case TYPE_AD:
                // The express ad object may be null; every later use is checked against that.
                TTNativeExpressAd ad = listItem.getData().getTtNativeExpressAd();
                // Stays null unless the ad has dislike info, which skips the dialog setup below.
                List<FilterWord> filterWords = null;

                if (ad != null && ad.getDislikeInfo() != null) {
                    filterWords = ad.getDislikeInfo().getFilterWords();
                }
                // 接入dislike逻辑
                if (filterWords != null && !filterWords.isEmpty()) {
                    // A fresh dialog is built on every bind with the ad's filter words, and it
                    // replaces the dialog held by the ad.
                    DislikeDialog dislikeDialog = new DislikeDialog(mContext, filterWords);
                    // Any dislike choice removes this row; the chosen word itself is not used.
                    dislikeDialog.setDislikeListener(value -> onAdDisliked(holder, value));
                    ad.setDislikeDialog(dislikeDialog);
                }

                // Download tracking is bound only when an ad exists, and bindDownloadIfAppAd
                // narrows it further to download-type ads.
                if (ad != null) bindDownloadIfAppAd(holder, ad);

                //将广告view绑定到ViewGroup中
                FrameLayout frameLayout = holder.itemView.findViewById(R.id.fl_listitem_express);
                // A view has one parent: the rendered ad view leaves its old frame before it moves in.
                // removeAllViews first clears whatever express view a recycled frame still holds.
                if (frameLayout != null && ad != null && ad.getExpressAdView() != null && ad.getExpressAdView().getParent() != frameLayout) {
                    // Detaching from the old parent is needed only when the view is attached
                    // somewhere else; the outer condition has already excluded this frame.
                    if (ad.getExpressAdView().getParent() != null) {
                        ((ViewGroup) ad.getExpressAdView().getParent()).removeView(ad.getExpressAdView());
                    }
                    Logs.loge("TTad", "adViewHolder.frameLayout.addView childCount=" + frameLayout.getChildCount() + " position=" + holder.getAdapterPosition());
                    frameLayout.removeAllViews();
                    frameLayout.addView(ad.getExpressAdView());
                }
                break;
            // The section row carries the two sort tabs. Their selected state comes from listType
            // alone, so setListType needs a rebind of this row before the change shows.
            case TYPE_SECTION:
                holder.addOnClickListener(R.id.tv_club_recommend_list_type_new, R.id.tv_club_recommend_list_type_hot);
                TextView mTvTypeHot = holder.getView(R.id.tv_club_recommend_list_type_hot);
                TextView mTvTypeNew = holder.getView(R.id.tv_club_recommend_list_type_new);
                if (listType == 2) {
                    mTvTypeNew.setSelected(true);
                    mTvTypeHot.setSelected(false);
                } else {
                    mTvTypeNew.setSelected(false);
                    mTvTypeHot.setSelected(true);
                }
                break;
            case TYPE_SHORT_PUBLISH:
                //footer
                if (listItem.getData().getArticle().getCommunity() != null) {
                    holder.setVisible(R.id.rl_footer_common_block, true);
                    holder.setText(R.id.tv_footer_common_block, listItem.getData().getArticle().getCommunity().getTitle());
                    holder.addOnClickListener(R.id.rl_footer_common_block);
                } else {
                    holder.setVisible(R.id.rl_footer_common_block, false);
                }

                //title and  header
                holder.setVisible(R.id.tv_common_action_tag, true);
                holder.setText(R.id.tv_common_action_tag, listItem.getData().getArticle().getDisplay_type_string());
                // Avatar is requested at 30dp; the level ring and the level icon are drawn from
                // the same user level.
                ImageLoaderManager.loadImage(mContext, listItem.getData().getArticle().getUser_avatar(), (ImageView) holder.itemView.findViewById(R.id.civ_common_avatar), Utils.dip2px(30), 1);
                Utils.showAvatarLevelCircle((CircleImageView) holder.getView(R.id.civ_common_avatar), listItem.getData().getArticle().getUser_level());

                //徽章
                Utils.showAccountLevel((ImageView) holder.getView(R.id.iv_common_user_level), listItem.getData().getArticle().getUser_level());

                // Only badges marked selected are shown, and at most the first two. For example,
                // with three awards of which two are selected, both slots fill in list order; with
                // none selected, both slots are GONE.
                if (listItem.getData().getArticle().getAward_list() != null && listItem.getData().getArticle().getAward_list().size() > 0) {
                    List<BadgeBean> selectList = new ArrayList<>();
                    selectList.clear();
                    for (BadgeBean bean : listItem.getData().getArticle().getAward_list()) {
                        if (bean.getIs_selected()) {
                            selectList.add(bean);
                        }
                    }
                    if (selectList.size() == 1) {
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                        ImageLoaderManager.loadImage(mContext, selectList.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                    } else if (selectList.size() > 1) {
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, true);
                        ImageLoaderManager.loadImage(mContext, selectList.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                        ImageLoaderManager.loadImage(mContext, selectList.get(1).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_2), Utils.dip2px(40), 2);
                    } else {
                        holder.setGone(R.id.iv_common_user_badge_1, false);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                    }
                } else {
                    holder.setGone(R.id.iv_common_user_badge_1, false);
                    holder.setGone(R.id.iv_common_user_badge_2, false);
                }

                //专属头衔
                if (!TextUtils.isEmpty(listItem.getData().getArticle().getUser_wear_title())) {
                    holder.setGone(R.id.tv_common_user_title, true);
                    holder.setText(R.id.tv_common_user_title, listItem.getData().getArticle().getUser_wear_title());
                } else {
                    holder.setGone(R.id.tv_common_user_title, false);
                }

                holder.addOnClickListener(R.id.civ_common_avatar);
                holder.setText(R.id.tv_common_name, listItem.getData().getArticle().getUser_name());
                Utils.showNickNameLevelColor((TextView) holder.getView(R.id.tv_common_name), listItem.getData().getArticle().getUser_level(), R.color.text_black_main);

                holder.addOnClickListener(R.id.tv_common_name);
                holder.setText(R.id.tv_common_time, StringUtils.friendly_time(listItem.getData().getArticle().getCreate_at()));
                // Verification type picks the firm or the user badge icon; any other value
                // collapses the icon.
                if (listItem.getData().getArticle().getVerify_type() == AppConstants.VERIFY_TYPE_FIRM) {
                    holder.setVisible(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
                } else if (listItem.getData().getArticle().getVerify_type() == AppConstants.VERIFY_TYPE_USER) {
                    holder.setVisible(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
                } else {
                    holder.setGone(R.id.iv_common_identify_icon, false);
                }

                holder.setVisible(R.id.rl_footer_common_like, true);
                // Like state is drawn from the article's liked flag and count through the shared
                // helper below.
                bindLikeState(listItem.getData().getArticle().getIs_liked(), listItem.getData().getArticle().getLike_num(), holder);
                holder.addOnClickListener(R.id.rl_footer_common_like);

                holder.setVisible(R.id.rl_footer_common_comment, true);
                holder.addOnClickListener(R.id.rl_footer_common_comment);
                // The reply count is an object that may be null; null or zero shows the word "评论"
                // instead of a number.
                if (listItem.getData().getArticle().getReply_num() != null && listItem.getData().getArticle().getReply_num() > 0) {
                    holder.setText(R.id.tv_footer_common_comment, StringUtils.getReplyCountNumber(listItem.getData().getArticle().getReply_num()));
                } else {
                    holder.setText(R.id.tv_footer_common_comment, "评论");
                }

                //设置内容和图片
                if (TextUtils.isEmpty(listItem.getData().getArticle().getContent())) {
                    holder.setGone(R.id.tv_common_short_content, false);
                } else {
                    holder.setVisible(R.id.tv_common_short_content, true);
                    holder.setText(R.id.tv_common_short_content, StringUtils.getContent(mContext, listItem.getData().getArticle().getContent(), (TextView) holder.itemView.findViewById(R.id.tv_common_short_content), false, true));
                    holder.addOnClickListener(R.id.tv_common_short_content);
                }

                // Images come as one encoded, comma-separated string; how many parts it yields
                // picks between no image, a single image and the grid.
                if (TextUtils.isEmpty(listItem.getData().getArticle().getImages())) {//没有图片信息
                    holder.setGone(R.id.vs_common_short_image, false);
                } else {
                    String images = URLDecoder.decode(listItem.getData().getArticle().getImages());
                    String[] mImageString = images.split(",");
                    // Only a string of commas alone splits to zero parts, and then the image area
                    // collapses.
                    if (mImageString.length <= 0) {
                        holder.setGone(R.id.vs_common_short_image, false);
                    } else if (mImageString.length == 1) {
                        //显示单张图
                        holder.setVisible(R.id.vs_common_short_image, true);
                        holder.setGone(R.id.ngrid_layout, false);
                        holder.setVisible(R.id.iv_listbase_image, true);
                        ImageView mImageView = (ImageView) holder.itemView.findViewById(R.id.iv_listbase_image);
                        String mImageUrl = URLDecoder.decode(mImageString[0]);
                        RelativeLayout.LayoutParams mlayoutParams;
                        // The single image is square, with both sides set to the two-column grid
                        // cell size computed from the shared padding and gap.
                        mlayoutParams = new RelativeLayout.LayoutParams(AndroidUtil.getTwoGridSize(AppConstants.IMAGE_GRID_PADDING, AppConstants.IMAGE_GRID_GAP)
                                , AndroidUtil.getTwoGridSize(AppConstants.IMAGE_GRID_PADDING, AppConstants.IMAGE_GRID_GAP));
                        mImageView.setLayoutParams(mlayoutParams);
                        ImageLoaderManager.loadImage(mContext, mImageString[0]
                                , mImageView, AndroidUtil.getTwoGridSize(AppConstants.IMAGE_GRID_PADDING, AppConstants.IMAGE_GRID_GAP), 2);
                        holder.addOnClickListener(R.id.iv_listbase_image);
                    } else {
                        //显示九宫格
                        holder.setVisible(R.id.vs_common_short_image, true);
                        holder.setVisible(R.id.ngrid_layout, true);
                        holder.setGone(R.id.iv_listbase_image, false);
                        NineGridlayout gridlayout = holder.itemView.findViewById(R.id.ngrid_layout);
                        // Two or more images go to the nine-image grid as a new list copied from
                        // the split parts.
                        NineGridAdapter nineGridAdapter = new NineGridAdapter(new ArrayList<>(Arrays.asList(mImageString)));
                        gridlayout.setGap(Utils.dip2px(AppConstants.IMAGE_GRID_GAP));
                        gridlayout.setAdapter(nineGridAdapter, 1);
                        if (itemClickListener != null) {
                            gridlayout.setOnItemClickListener(itemClickListener);
                        }
                    }
                }

                // Question posts show a status mark: blue "已有最佳答案 >" when solved, grey "待解决 >"
                // otherwise; other posts collapse the mark.
                if (listItem.getData().getArticle().getIs_question()) {
                    holder.setVisible(R.id.tv_common_question_mark, true);
                    if (listItem.getData().getArticle().getIs_solved()) {
                        holder.setText(R.id.tv_common_question_mark, "已有最佳答案 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(mContext, R.color.text_blue));
                    } else {
                        holder.setText(R.id.tv_common_question_mark, "待解决 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(mContext, R.color.text_black_vice));
                    }
                } else {
                    holder.setGone(R.id.tv_common_question_mark, false);
                }
                break;
            // Long posts repeat the short-post header and footer steps, then show a title and an
            // optional cover instead of content and images.
            case TYPE_LONG_PUBLISH:
                //footer
                if (listItem.getData().getArticle().getCommunity() != null) {
                    holder.setVisible(R.id.rl_footer_common_block, true);
                    holder.setText(R.id.tv_footer_common_block, listItem.getData().getArticle().getCommunity().getTitle());
                    holder.addOnClickListener(R.id.rl_footer_common_block);
                } else {
                    holder.setVisible(R.id.rl_footer_common_block, false);
                }

                //title and  header
                holder.setVisible(R.id.tv_common_action_tag, true);
                holder.setText(R.id.tv_common_action_tag, listItem.getData().getArticle().getDisplay_type_string());
                ImageLoaderManager.loadImage(mContext, listItem.getData().getArticle().getUser_avatar(), (ImageView) holder.getView(R.id.civ_common_avatar), Utils.dip2px(30), 1);
                Utils.showAvatarLevelCircle((CircleImageView) holder.getView(R.id.civ_common_avatar), listItem.getData().getArticle().getUser_level());

                holder.addOnClickListener(R.id.civ_common_avatar);
                holder.setText(R.id.tv_common_name, listItem.getData().getArticle().getUser_name());
                Utils.showNickNameLevelColor((TextView) holder.getView(R.id.tv_common_name), listItem.getData().getArticle().getUser_level(), R.color.text_black_main);

                holder.addOnClickListener(R.id.tv_common_name);
                holder.setText(R.id.tv_common_time, StringUtils.friendly_time(listItem.getData().getArticle().getCreate_at()));
                Utils.showAccountLevel((ImageView) holder.getView(R.id.iv_common_user_level), listItem.getData().getArticle().getUser_level());

                //徽章
                if (listItem.getData().getArticle().getAward_list() != null && listItem.getData().getArticle().getAward_list().size() > 0) {
                    List<BadgeBean> selectList = new ArrayList<>();
                    selectList.clear();
                    for (BadgeBean bean : listItem.getData().getArticle().getAward_list()) {
                        if (bean.getIs_selected()) {
                            selectList.add(bean);
                        }
                    }
                    if (selectList.size() == 1) {
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                        ImageLoaderManager.loadImage(mContext, selectList.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                    } else if (selectList.size() > 1) {
                        holder.setGone(R.id.iv_common_user_badge_1, true);
                        holder.setGone(R.id.iv_common_user_badge_2, true);
                        ImageLoaderManager.loadImage(mContext, selectList.get(0).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_1), Utils.dip2px(40), 2);
                        ImageLoaderManager.loadImage(mContext, selectList.get(1).getCover(), (ImageView) holder.getView(R.id.iv_common_user_badge_2), Utils.dip2px(40), 2);
                    } else {
                        holder.setGone(R.id.iv_common_user_badge_1, false);
                        holder.setGone(R.id.iv_common_user_badge_2, false);
                    }
                } else {
                    holder.setGone(R.id.iv_common_user_badge_1, false);
                    holder.setGone(R.id.iv_common_user_badge_2, false);
                }

                //专属头衔
                if (!TextUtils.isEmpty(listItem.getData().getArticle().getUser_wear_title())) {
                    holder.setGone(R.id.tv_common_user_title, true);
                    holder.setText(R.id.tv_common_user_title, listItem.getData().getArticle().getUser_wear_title());
                } else {
                    holder.setGone(R.id.tv_common_user_title, false);
                }

                if (listItem.getData().getArticle().getVerify_type() == AppConstants.VERIFY_TYPE_FIRM) {
                    holder.setVisible(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
                } else if (listItem.getData().getArticle().getVerify_type() == AppConstants.VERIFY_TYPE_USER) {
                    holder.setVisible(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
                } else {
                    holder.setGone(R.id.iv_common_identify_icon, false);
                }

                holder.setVisible(R.id.rl_footer_common_like, true);
                bindLikeState(listItem.getData().getArticle().getIs_liked(), listItem.getData().getArticle().getLike_num(), holder);
                holder.addOnClickListener(R.id.rl_footer_common_like);

                holder.setVisible(R.id.rl_footer_common_comment, true);
                holder.addOnClickListener(R.id.rl_footer_common_comment);
                if (listItem.getData().getArticle().getReply_num() != null && listItem.getData().getArticle().getReply_num() > 0) {
                    holder.setText(R.id.tv_footer_common_comment, StringUtils.getReplyCountNumber(listItem.getData().getArticle().getReply_num()));
                } else {
                    holder.setText(R.id.tv_footer_common_comment, "评论");
                }

                //设置标题和答题
                holder.setText(R.id.tv_common_long_title, listItem.getData().getArticle().getTitle());
                // An empty cover collapses the image; otherwise it loads at 120dp.
                if (TextUtils.isEmpty(listItem.getData().getArticle().getCover())) {
                    holder.setGone(R.id.iv_common_long_cover, false);
                } else {
                    holder.setGone(R.id.iv_common_long_cover, true);
                    ImageLoaderManager.loadImage(mContext, listItem.getData().getArticle().getCover(), (ImageView) holder.itemView.findViewById(R.id.iv_common_long_cover), Utils.dip2px(120), 2);
                }

                // Same question-status rule as short posts.
                if (listItem.getData().getArticle().getIs_question()) {
                    holder.setVisible(R.id.tv_common_question_mark, true);
                    if (listItem.getData().getArticle().getIs_solved()) {
                        holder.setText(R.id.tv_common_question_mark, "已有最佳答案 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(mContext, R.color.text_blue));
                    } else {
                        holder.setText(R.id.tv_common_question_mark, "待解决 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ColorUtils.getColor(mContext, R.color.text_black_vice));
                    }
                } else {
                    holder.setGone(R.id.tv_common_question_mark, false);
                }
                break;
        }
    }

    /**
     * 不喜欢广告的选项
     *
     * @param holder ViewHolder
     */
    private void onAdDisliked(BaseViewHolder holder, FilterWord value) {

        // Layout position minus header rows gives the data index to remove; the dislike word
        // passed in does not affect which row goes.
        remove(holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    /**
     * Takes the liked flag and count as arguments rather than reading a bean, so a caller can
     * redraw one row's like footer directly. A liked row gets a selected icon and red text; a
     * count of zero or less shows "赞" instead of a number.
     */
    public final void bindLikeState(boolean isLike, int likeNum, BaseViewHolder holder) {
        if (isLike) {
            holder.itemView.findViewById(R.id.iv_footer_common_like).setSelected(true);
            holder.setTextColor(R.id.tv_footer_common_like, holder.itemView.getContext().getResources().getColor(R.color.text_red));
        } else {
            holder.itemView.findViewById(R.id.iv_footer_common_like).setSelected(false);
            holder.setTextColor(R.id.tv_footer_common_like, ColorUtils.getColor(holder.itemView.getContext(), R.color.text_black_filter));
        }
        if (likeNum <= 0) {
            holder.setText(R.id.tv_footer_common_like, "赞");
        } else {
            holder.setText(R.id.tv_footer_common_like, StringUtils.getReplyCountNumber(likeNum));
        }
    }

    /**
     * Stores the tab choice only; the section row shows it at its next bind.
     */
    public void setListType(int type) {
        this.listType = type;
    }

    /**
     * Stored for grids bound after this call; grids already on screen keep the listener they were
     * given.
     */
    public void setItemClickListener(ImageClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
