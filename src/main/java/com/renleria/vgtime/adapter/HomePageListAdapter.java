/*
 * Binds a mixed feed of ItemBean rows to views in a RecyclerView, with one layout for each integer
 * view type. Each row carries a fastjson JSONObject. On every bind, convert parses it again into
 * the bean for that row's type and fills the recycled holder's text, images, visibility and click
 * targets. Ad rows take a live express ad object out of that JSON, move its view into the row, and
 * register dislike and download listeners. The download listeners are tracked per holder in a weak
 * map so that stale callbacks are ignored. Callers set pageSource and imageListener before
 * binding, and call onFollowed or onUnfollowed to change a user row's relation code and rebind.
 */
package com.renleria.vgtime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemActivityBean;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.channel.ItemArticleExtensionVoteItemBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.bean.channel.ItemStrategyGroupBean;
import com.renleria.vgtime.bean.channel.ItemTopicBean;
import com.renleria.vgtime.bean.channel.ItemUserBean;
import com.renleria.vgtime.bean.games.GameSubjectItemBean;
import com.renleria.vgtime.bean.init.AdvertisingBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyScoreImage;
import com.renleria.vgtime.widget.ninelayout.NineGridlayout;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import listener.ImageClickListener;

import androidx.core.content.ContextCompat;

import app.config.AppConstants;

import share.DislikeDialog;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.adapter.NineGridAdapter;

/**
 * The base adapter picks a layout from each ItemBean's item type, so every type that convert
 * handles must be registered with addItemType in the constructor. In this library version,
 * setGone(id, true) makes a view visible and setGone(id, false) hides it. Most checks in convert
 * set visibility in both branches because holders are reused by later rows of the same type.
 */
public class HomePageListAdapter extends BaseMultiItemQuickAdapter<ItemBean, BaseViewHolder> {
    /**
     * Mapped to an empty layout and given no case in convert, so rows of this type are inflated
     * but nothing is bound into them.
     */
    public static final int ITEM_NULL = -1;
    public static final int ITEM_AD = 10;
    public static final int ITEM_VOTE = 11;
    public static final int ITEM_QUOTE = 12;
    public static final int ITEM_STATS = 13;
    public static final int ITEM_NEWS_LONG = 14;
    public static final int ITEM_NEWS_SHORT = 15;
    public static final int ITEM_VIDEO = 16;
    public static final int ITEM_PUBLISH_LONG = 17;
    public static final int ITEM_PUBLISH_SHORT = 18;
    public static final int ITEM_TOPIC = 19;
    public static final int ITEM_SUBSCRIPTION = 20;
    public static final int ITEM_STRATEGY_GROUP = 21;
    public static final int ITEM_USER_INFO = 22;
    public static final int ITEM_GAME = 23;
    public static final int ITEM_RESERVED = 24;//预留
    public static final int ITEM_BYTEDANCE_AD = 25;
    public static final int ITEM_SEARCH_SECTION = 26;
    public static final int ITEM_SEARCH_RESULT = 27;
    public static final int ITEM_SEARCH_RESULT_ALT = 28;
    public static final int ITEM_ACTIVITY_TOPIC = 29;
    /**
     * When non-null, taps on a single image go to this listener instead of opening the image
     * pager. For multi-image grids it is attached only when it is non-null at bind time.
     */
    public ImageClickListener imageListener;
    /**
     * Picks the analytics map key under which a disliked ad is logged. Values other than the home,
     * recommend, evaluation and video page constants log nothing.
     */
    public int pageSource;
    /**
     * Maps each holder to the download listener most recently bound to it. Keys are weak, so an
     * entry goes away once its holder is garbage collected. Each listener checks this map to tell
     * whether it is still the current one for its holder.
     */
    public Map<BaseViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    /**
     * The list becomes the base adapter's backing data. getData() later returns it for position
     * lookups, neighbour checks and follow updates.
     */
    public HomePageListAdapter(List<ItemBean> list) {
        super(list);
        addItemType(ITEM_AD, R.layout.item_post_advertise);
        addItemType(ITEM_VOTE, R.layout.item_post_extension_vote);
        addItemType(ITEM_QUOTE, R.layout.item_post_extension_quote);
        addItemType(ITEM_STATS, R.layout.item_post_extension_stats);
        addItemType(ITEM_NEWS_LONG, R.layout.item_post_news_long);
        addItemType(ITEM_NEWS_SHORT, R.layout.item_post_news_short);
        addItemType(ITEM_VIDEO, R.layout.item_post_video);
        addItemType(ITEM_PUBLISH_LONG, R.layout.item_common_publish_long);
        addItemType(ITEM_PUBLISH_SHORT, R.layout.item_common_publish_short);
        addItemType(ITEM_TOPIC, R.layout.item_post_topic);
        addItemType(ITEM_SUBSCRIPTION, R.layout.item_post_subscription);
        addItemType(ITEM_STRATEGY_GROUP, R.layout.item_post_strategy_group);
        addItemType(ITEM_USER_INFO, R.layout.item_user_info);
        addItemType(ITEM_GAME, R.layout.item_game);
        addItemType(ITEM_BYTEDANCE_AD, R.layout.item_bytedance_ad);
        addItemType(ITEM_SEARCH_SECTION, R.layout.item_search_section);
        // Both search result types share one layout and one case in convert, so they render the
        // same way.
        addItemType(ITEM_SEARCH_RESULT_ALT, R.layout.item_search_result);
        addItemType(ITEM_SEARCH_RESULT, R.layout.item_search_result);
        // Activity topics reuse the topic layout. Only the parsed bean and the inner adapter
        // differ in convert.
        addItemType(ITEM_ACTIVITY_TOPIC, R.layout.item_post_topic);
        addItemType(ITEM_NULL, R.layout.item_null);
    }

    /**
     * Called by the base adapter for each bound row. It switches on the holder's view type and
     * parses item.getObject() into a bean every time, so changes stored through setObject appear
     * on the next bind.
     */
    @Override
    public void convert(final BaseViewHolder holder, ItemBean item) {
        // Taken from the item view so that image loads, color lookups and activity launches use
        // the context the list is shown in.
        Context context = holder.itemView.getContext();
        switch (holder.getItemViewType()) {
            case ITEM_AD:
                AdvertisingBean ad_Object = JSON.toJavaObject(item.getObject(), AdvertisingBean.class);
                // TextUtils.isEmpty treats null and "" alike, so a missing title shows as an empty
                // string rather than the text "null".
                holder.setText(R.id.tv_post_ad_title, TextUtils.isEmpty(ad_Object.getTitle()) ? "" : ad_Object.getTitle());
                // The image is requested at the screen width minus 24dp of padding, which is the
                // full card width used by several cases below.
                ImageLoaderManager.loadImage(context, ad_Object.getAppPic(), (ImageView) holder.getView(R.id.iv_post_ad),
                        AndroidUtil.getScreenWidth() - Utils.dip2px(24), 2);
                break;
            case ITEM_VOTE:
                ItemArticleBean vote_object = JSON.toJavaObject(item.getObject(), ItemArticleBean.class);
                //头像
                ImageLoaderManager.loadImage(context, vote_object.getUser_avatar(), (ImageView) holder.getView(R.id.civ_post_head)
                        , Utils.dip2px(20), 1);
                holder.setText(R.id.tv_post_name, TextUtils.isEmpty(vote_object.getUser_name()) ? "" : vote_object.getUser_name());
                // A create_at of 0 counts as missing and shows a fixed placeholder instead of a
                // relative time from StringUtils.friendly_time.
                holder.setText(R.id.tv_post_time, vote_object.getCreate_at() != 0 ? StringUtils.friendly_time(vote_object.getCreate_at()) : "未知");
                // Rows without a tag name fall back to a fixed default label.
                holder.setText(R.id.tv_post_tag, TextUtils.isEmpty(vote_object.getTag_name()) ? "VG推荐" : vote_object.getTag_name());
                // Null or non-positive counts show "0". Positive counts are formatted by
                // StringUtils.getReplyCountNumber. The same rule applies to the reply count below.
                holder.setText(R.id.tv_post_like, vote_object.getLike_num() != null && vote_object.getLike_num() > 0 ?
                        StringUtils.getReplyCountNumber(vote_object.getLike_num()) : "0");
                holder.setText(R.id.tv_post_comment, vote_object.getReply_num() != null && vote_object.getReply_num() > 0 ?
                        StringUtils.getReplyCountNumber(vote_object.getReply_num()) : "0");
                //ll_post_vote_container，宽高比1024：243
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.ll_post_vote_container).getLayoutParams();
                // Keeps the container at 1024:243 of the card width using integer math. A card
                // width of 1008px gives 1008 * 243 = 244944, and 244944 / 1024 = 239px.
                // Multiplying before dividing keeps precision, and the product stays far below int
                // overflow for realistic screen widths.
                params.height = (AndroidUtil.getScreenWidth() - Utils.dip2px(24)) * 243 / 1024;
                holder.getView(R.id.ll_post_vote_container).setLayoutParams(params);
                //extension
                if (vote_object.getExtension() != null && vote_object.getExtension().getVote() != null) {
                    //vote title
                    if (!TextUtils.isEmpty(vote_object.getExtension().getVote().getTitle())) {
                        holder.setGone(R.id.tv_post_vote_title, true);
                        holder.setText(R.id.tv_post_vote_title, vote_object.getExtension().getVote().getTitle());
                    } else {
                        holder.setGone(R.id.tv_post_vote_title, false);
                    }
                    // Only the first two options are shown, as left and right. Each side is hidden
                    // when its option is missing or has an empty title. For example, a vote with a
                    // single titled option shows only the left side.
                    if (vote_object.getExtension().getVote().getItems() != null && vote_object.getExtension().getVote().getItems().size() > 0 &&
                            !TextUtils.isEmpty(vote_object.getExtension().getVote().getItems().get(0).getTitle())) {
                        holder.setGone(R.id.tv_post_vote_left, true);
                        holder.setText(R.id.tv_post_vote_left, vote_object.getExtension().getVote().getItems().get(0).getTitle());
                    } else {
                        holder.setGone(R.id.tv_post_vote_left, false);
                    }
                    if (vote_object.getExtension().getVote().getItems() != null && vote_object.getExtension().getVote().getItems().size() > 1 &&
                            !TextUtils.isEmpty(vote_object.getExtension().getVote().getItems().get(1).getTitle())) {
                        holder.setGone(R.id.tv_post_vote_right, true);
                        holder.setText(R.id.tv_post_vote_right, vote_object.getExtension().getVote().getItems().get(1).getTitle());
                    } else {
                        holder.setGone(R.id.tv_post_vote_right, false);
                    }
                    // The total adds the count of every option, not just the two shown: counts of
                    // 12, 30 and 5 give 47, followed by the suffix. The null check in the loop
                    // condition makes a null items list give 0.
                    int total = 0;
                    for (int i = 0; vote_object.getExtension().getVote().getItems() != null && i < vote_object.getExtension().getVote().getItems().size(); i++) {
                        ItemArticleExtensionVoteItemBean itemArticleExtensionVoteItemBean = vote_object.getExtension().getVote().getItems().get(i);
                        total += itemArticleExtensionVoteItemBean.getCount();
                    }
                    // The remark is shown whenever a vote exists, even when the total is 0.
                    holder.setGone(R.id.tv_post_remark, true);
                    holder.setText(R.id.tv_post_remark, total + "人参与");
                }
                break;
            case ITEM_QUOTE:
                ItemArticleBean quote_object = JSON.toJavaObject(item.getObject(), ItemArticleBean.class);
                ImageLoaderManager.loadImage(context, quote_object.getUser_avatar(), (ImageView) holder.getView(R.id.civ_post_head)
                        , Utils.dip2px(20), 1);
                holder.setText(R.id.tv_post_name, TextUtils.isEmpty(quote_object.getUser_name()) ? "" : quote_object.getUser_name());
                holder.setText(R.id.tv_post_time, quote_object.getCreate_at() != 0 ? StringUtils.friendly_time(quote_object.getCreate_at()) : "未知");
                holder.setText(R.id.tv_post_tag, TextUtils.isEmpty(quote_object.getTag_name()) ? "VG推荐" : quote_object.getTag_name());
                holder.setText(R.id.tv_post_like, quote_object.getLike_num() != null && quote_object.getLike_num() > 0 ?
                        StringUtils.getReplyCountNumber(quote_object.getLike_num()) : "0");
                holder.setText(R.id.tv_post_comment, quote_object.getReply_num() != null && quote_object.getReply_num() > 0 ?
                        StringUtils.getReplyCountNumber(quote_object.getReply_num()) : "0");
                //extension
                if (quote_object.getExtension() != null) {
                    // The quote body and the comment line are toggled separately, so either can
                    // appear without the other. The comment is prefixed with a dash rule.
                    if (!TextUtils.isEmpty(quote_object.getExtension().getContent())) {
                        holder.setGone(R.id.tv_post_quote_content, true);
                        holder.setText(R.id.tv_post_quote_content, quote_object.getExtension().getContent());
                    } else {
                        holder.setGone(R.id.tv_post_quote_content, false);
                    }
                    if (!TextUtils.isEmpty(quote_object.getExtension().getComment())) {
                        holder.setGone(R.id.tv_post_quote_remark, true);
                        holder.setText(R.id.tv_post_quote_remark, "━━ " + quote_object.getExtension().getComment());
                    } else {
                        holder.setGone(R.id.tv_post_quote_remark, false);
                    }
                }
                break;
            case ITEM_STATS:
                ItemArticleBean stats_object = JSON.toJavaObject(item.getObject(), ItemArticleBean.class);
                ImageLoaderManager.loadImage(context, stats_object.getUser_avatar(), (ImageView) holder.getView(R.id.civ_post_head)
                        , Utils.dip2px(20), 1);
                holder.setText(R.id.tv_post_name, TextUtils.isEmpty(stats_object.getUser_name()) ? "" : stats_object.getUser_name());
                holder.setText(R.id.tv_post_time, stats_object.getCreate_at() != 0 ? StringUtils.friendly_time(stats_object.getCreate_at()) : "未知");
                holder.setText(R.id.tv_post_tag, TextUtils.isEmpty(stats_object.getTag_name()) ? "VG推荐" : stats_object.getTag_name());
                holder.setText(R.id.tv_post_like, stats_object.getLike_num() != null && stats_object.getLike_num() > 0 ?
                        StringUtils.getReplyCountNumber(stats_object.getLike_num()) : "0");
                holder.setText(R.id.tv_post_comment, stats_object.getReply_num() != null && stats_object.getReply_num() > 0 ?
                        StringUtils.getReplyCountNumber(stats_object.getReply_num()) : "0");
                //extension
                if (stats_object.getExtension() != null) {
                    // Unlike the quote row, the stats row never hides these two views. Missing
                    // text just becomes an empty string, and the remark gets the dash prefix only
                    // when text is present.
                    holder.setText(R.id.tv_post_stats_title, TextUtils.isEmpty(stats_object.getExtension().getContent()) ? "" : stats_object.getExtension().getContent());
                    holder.setText(R.id.tv_post_stats_remark, !TextUtils.isEmpty(stats_object.getExtension().getComment()) ?
                            "━━ " + stats_object.getExtension().getComment() : "");
                }
                break;
            case ITEM_NEWS_LONG:
                ItemArticleBean newsLong_object = JSON.toJavaObject(item.getObject(), ItemArticleBean.class);
                ImageLoaderManager.loadImage(context, newsLong_object.getUser_avatar(), (ImageView) holder.getView(R.id.civ_post_head)
                        , Utils.dip2px(20), 1);
                holder.setText(R.id.tv_post_name, TextUtils.isEmpty(newsLong_object.getUser_name()) ? "" : newsLong_object.getUser_name());
                holder.setText(R.id.tv_post_time, newsLong_object.getCreate_at() != 0 ? StringUtils.friendly_time(newsLong_object.getCreate_at()) : "未知");
                holder.setText(R.id.tv_post_tag, TextUtils.isEmpty(newsLong_object.getTag_name()) ? "VG推荐" : newsLong_object.getTag_name());
                holder.setText(R.id.tv_post_like, newsLong_object.getLike_num() != null && newsLong_object.getLike_num() > 0 ?
                        StringUtils.getReplyCountNumber(newsLong_object.getLike_num()) : "0");
                holder.setText(R.id.tv_post_comment, newsLong_object.getReply_num() != null && newsLong_object.getReply_num() > 0 ?
                        StringUtils.getReplyCountNumber(newsLong_object.getReply_num()) : "0");
                // The whole cover container is hidden when there is no cover, not just the image,
                // so the layout closes the gap.
                if (!TextUtils.isEmpty(newsLong_object.getCover())) {
                    holder.setGone(R.id.rl_post_long_cover, true);
                    ImageLoaderManager.loadImage(context, newsLong_object.getCover(), (ImageView) holder.getView(R.id.iv_post_long_cover)
                            , Utils.dip2px(120), 2);
                } else {
                    holder.setGone(R.id.rl_post_long_cover, false);
                }
                if (!TextUtils.isEmpty(newsLong_object.getTitle())) {
                    holder.setGone(R.id.tv_post_long_title, true);
                    holder.setText(R.id.tv_post_long_title, newsLong_object.getTitle());
                } else {
                    holder.setGone(R.id.tv_post_long_title, false);
                }
                break;
            case ITEM_NEWS_SHORT:
                ItemArticleBean newsShort_object = JSON.toJavaObject(item.getObject(), ItemArticleBean.class);
                ImageLoaderManager.loadImage(context, newsShort_object.getUser_avatar(), (ImageView) holder.getView(R.id.civ_post_head)
                        , Utils.dip2px(20), 1);
                holder.setText(R.id.tv_post_name, TextUtils.isEmpty(newsShort_object.getUser_name()) ? "" : newsShort_object.getUser_name());
                holder.setText(R.id.tv_post_time, newsShort_object.getCreate_at() != 0 ? StringUtils.friendly_time(newsShort_object.getCreate_at()) : "未知");
                holder.setText(R.id.tv_post_tag, TextUtils.isEmpty(newsShort_object.getTag_name()) ? "VG推荐" : newsShort_object.getTag_name());
                holder.setText(R.id.tv_post_like, newsShort_object.getLike_num() != null && newsShort_object.getLike_num() > 0 ?
                        StringUtils.getReplyCountNumber(newsShort_object.getLike_num()) : "0");
                holder.setText(R.id.tv_post_comment, newsShort_object.getReply_num() != null && newsShort_object.getReply_num() > 0 ?
                        StringUtils.getReplyCountNumber(newsShort_object.getReply_num()) : "0");
                //title
                if (!TextUtils.isEmpty(newsShort_object.getTitle()) && newsShort_object.getType() != 3) {
                    holder.setGone(R.id.tv_post_short_title, true);
                    holder.setText(R.id.tv_post_short_title, newsShort_object.getTitle());
                } else {
                    holder.setGone(R.id.tv_post_short_title, false);
                }
                //content
                if (!TextUtils.isEmpty(newsShort_object.getContent())) {
                    holder.setGone(R.id.tv_post_short_content, true);
                    holder.setText(R.id.tv_post_short_content, StringUtils.getContent(context, newsShort_object.getContent(), (TextView)
                            holder.getView(R.id.tv_post_short_content), false, true));
                } else {
                    holder.setGone(R.id.tv_post_short_content, false);
                }
                //images
                if (!TextUtils.isEmpty(newsShort_object.getImages())) {
                    // The images field is URL-decoded first, so percent-encoded commas become
                    // separators, and is then split on commas. Java's split drops trailing empty
                    // strings, so a value that decodes to only commas, such as ",", gives an empty
                    // array and falls through to the hide branch.
                    String[] imgs = URLDecoder.decode(newsShort_object.getImages()).split(",");
                    if (imgs.length > 0) {
                        // One image uses a single fixed-size ImageView, and two or more use the
                        // grid. Each branch makes exactly one of the two visible so a recycled
                        // holder does not show both.
                        if (imgs.length == 1) {
                            holder.setGone(R.id.vs_post_short_image, true);
                            holder.setGone(R.id.ngrid_layout, false);
                            holder.setGone(R.id.iv_listbase_image, true);
                            // The single image is a square one grid cell wide: width and height
                            // both come from getOneGridSize with the app's column and spacing
                            // constants, and the image is loaded at that size.
                            holder.getView(R.id.iv_listbase_image).setLayoutParams(new RelativeLayout.LayoutParams(AndroidUtil.getOneGridSize(AppConstants.GRID_COLUMNS, AppConstants.GRID_SPACING),
                                    AndroidUtil.getOneGridSize(AppConstants.GRID_COLUMNS, AppConstants.GRID_SPACING)));
                            ImageLoaderManager.loadImage(context, imgs[0], (ImageView)
                                    holder.getView(R.id.iv_listbase_image), AndroidUtil.getOneGridSize(AppConstants.GRID_COLUMNS, AppConstants.GRID_SPACING), 2);
                            // A new listener is installed on every bind, replacing the one from
                            // the row this holder showed before. It captures this row's imgs
                            // array.
                            holder.getView(R.id.iv_listbase_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tap always passes a one-element list opened at index 0,
                                    // whether it goes to the listener or to the pager.
                                    ArrayList<String> imgs1 = new ArrayList<>();
                                    imgs1.add(imgs[0]);
                                    if (imageListener != null) {
                                        imageListener.onImageClick(imgs1, 0);
                                    } else {
                                        UIHelper.showImagePagerActivity(context, imgs1, 0);
                                    }
                                }
                            });
                        } else {
                            holder.setGone(R.id.vs_post_short_image, true);
                            holder.setGone(R.id.ngrid_layout, true);
                            holder.setGone(R.id.iv_listbase_image, false);
                            // The grid adapter receives the full list and a preview of at most the
                            // first three entries. For example, five images give a preview of
                            // three and a full list of five. addAll copies the elements, so the
                            // preview does not depend on subList's view of the full list.
                            List<String> imgs_dozen = new ArrayList<String>(Arrays.asList(imgs));
                            List<String> imgs_six = new ArrayList<>();
                            if (imgs_dozen.size() > 3) {
                                imgs_six.addAll(imgs_dozen.subList(0, 3));
                            } else {
                                imgs_six.addAll(imgs_dozen);
                            }
                            NineGridAdapter ngAdapter = new NineGridAdapter(
                                    imgs_six, imgs_dozen);
                            ((NineGridlayout) holder.getView(
                                    R.id.ngrid_layout)).setAdapter(ngAdapter,
                                    2);
                            if (imageListener != null) {
                                ((NineGridlayout) holder.getView(R.id.ngrid_layout))
                                        .setOnItemClickListener(imageListener);
                            }
                        }
                    } else {
                        // Reached only when the decoded string splits into no entries.
                        holder.setGone(R.id.vs_post_short_image, false);
                    }
                } else {
                    holder.setGone(R.id.vs_post_short_image, false);
                }
                break;
            case ITEM_VIDEO:
                ItemArticleBean video_object = JSON.toJavaObject(item.getObject(), ItemArticleBean.class);
                ViewGroup.LayoutParams params_video = holder.getView(R.id.rl_post_video).getLayoutParams();
                // Sets a 16:10 shape but divides before multiplying, so the width is first cut to
                // a whole number of sixteenths. A width of 1000px gives 1000 / 16 = 62, and 62 *
                // 10 = 620px rather than 625.
                params_video.height = (AndroidUtil.getScreenWidth() - Utils.dip2px(24)) / 16 * 10;
                holder.getView(R.id.rl_post_video).setLayoutParams(params_video);
                ImageLoaderManager.loadImage(context, video_object.getCover(),
                        (ImageView) holder.getView(R.id.iv_post_video_cover), AndroidUtil.getScreenWidth() - Utils.dip2px(24), 2);
                // Drawable alpha runs from 0 to 255, so 80 makes the overlay about 31% opaque (80
                // / 255).
                holder.getView(R.id.iv_post_video_cover_bg).getBackground().setAlpha(80);
                holder.setText(R.id.tv_post_video_time, video_object.getCreate_at() != 0 ? StringUtils.friendly_time(video_object.getCreate_at()) : "未知");
                if (!TextUtils.isEmpty(video_object.getDuration())) {
                    holder.setGone(R.id.tv_post_video_duration, true);
                    holder.setText(R.id.tv_post_video_duration, video_object.getDuration());
                } else {
                    holder.setGone(R.id.tv_post_video_duration, false);
                }
                if (!TextUtils.isEmpty(video_object.getTag_name())) {
                    holder.setGone(R.id.tv_post_video_tag, true);
                    holder.setText(R.id.tv_post_video_tag, video_object.getTag_name());
                } else {
                    holder.setGone(R.id.tv_post_video_tag, false);
                }
                if (!TextUtils.isEmpty(video_object.getTitle())) {
                    holder.setGone(R.id.tv_post_video_title, true);
                    holder.setText(R.id.tv_post_video_title, video_object.getTitle());
                } else {
                    holder.setGone(R.id.tv_post_video_title, false);
                }
                break;
            case ITEM_PUBLISH_LONG:
                ItemArticleBean longPublish_object = JSON.toJavaObject(item.getObject(), ItemArticleBean.class);
                // setVisible switches between visible and invisible, so the tag always keeps its
                // space. Here it is always shown, with the display-type text from the bean.
                holder.setVisible(R.id.tv_common_action_tag, true);
                holder.setText(R.id.tv_common_action_tag, longPublish_object.getDisplay_type_string());
                ImageLoaderManager.loadImage(context, longPublish_object.getUser_avatar(), (ImageView) holder.getView(R.id.civ_common_avatar), Utils.dip2px(30), 1);
                // addOnClickListener registers the view for the adapter's child-click callback,
                // which the hosting screen handles. The name, comment footer and like footer are
                // registered the same way.
                holder.addOnClickListener(R.id.civ_common_avatar);
                holder.setText(R.id.tv_common_name, longPublish_object.getUser_name());
                holder.addOnClickListener(R.id.tv_common_name);
                holder.setText(R.id.tv_common_time, StringUtils.friendly_time(longPublish_object.getCreate_at()));
                // The badge comes from the verify type. The firm constant and the user constant
                // each get their own icon, and null or any other value hides the badge.
                if (longPublish_object.getVerify_type() != null && longPublish_object.getVerify_type() == AppConstants.VERIFY_FIRM) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
                } else if (longPublish_object.getVerify_type() != null && longPublish_object.getVerify_type() == AppConstants.VERIFY_USER) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
                } else {
                    holder.setGone(R.id.iv_common_identify_icon, false);
                }
                holder.setGone(R.id.rl_footer_common_comment, true);
                holder.addOnClickListener(R.id.rl_footer_common_comment);
                holder.setText(R.id.tv_footer_common_comment, longPublish_object.getReply_num() != null && longPublish_object.getReply_num() > 0 ? StringUtils.getReplyCountNumber(longPublish_object.getReply_num()) : "0");
                holder.setGone(R.id.rl_footer_common_like, true);
                holder.setText(R.id.tv_footer_common_like, longPublish_object.getLike_num() != null && longPublish_object.getLike_num() != 0 ?
                        StringUtils.getReplyCountNumber(longPublish_object.getLike_num()) : "0");
                holder.addOnClickListener(R.id.rl_footer_common_like);
                holder.setText(R.id.tv_common_long_title, longPublish_object.getTitle());
                if (!TextUtils.isEmpty(longPublish_object.getCover())) {
                    holder.setGone(R.id.iv_common_long_cover, true);
                    ImageLoaderManager.loadImage(context, longPublish_object.getCover(), (ImageView) holder.getView(R.id.iv_common_long_cover), Utils.dip2px(120), 2);
                } else {
                    holder.setGone(R.id.iv_common_long_cover, false);
                }
                // Question posts show a status mark whose text and color depend on whether the
                // question is solved. Other posts hide the mark.
                if (longPublish_object.getIs_question()) {
                    holder.setGone(R.id.tv_common_question_mark, true);
                    if (longPublish_object.getIs_solved()) {
                        holder.setText(R.id.tv_common_question_mark, "已有最佳答案 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ContextCompat.getColor(context, R.color.text_blue));
                    } else {
                        holder.setText(R.id.tv_common_question_mark, "待解决 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ContextCompat.getColor(context, R.color.text_black_vice));
                    }
                } else {
                    holder.setGone(R.id.tv_common_question_mark, false);
                }
                break;
            case ITEM_PUBLISH_SHORT:
                // Shares the header, badge, footer and question-mark logic with the long publish
                // case. It differs by binding short content and images instead of a title and
                // cover.
                ItemArticleBean shortPublish_object = JSON.toJavaObject(item.getObject(), ItemArticleBean.class);
                holder.setVisible(R.id.tv_common_action_tag, true);
                holder.setText(R.id.tv_common_action_tag, shortPublish_object.getDisplay_type_string());
                ImageLoaderManager.loadImage(context, shortPublish_object.getUser_avatar(), (ImageView) holder.getView(R.id.civ_common_avatar), Utils.dip2px(30), 1);
                holder.addOnClickListener(R.id.civ_common_avatar);
                holder.setText(R.id.tv_common_name, shortPublish_object.getUser_name());
                holder.addOnClickListener(R.id.tv_common_name);
                holder.setText(R.id.tv_common_time, StringUtils.friendly_time(shortPublish_object.getCreate_at()));
                if (shortPublish_object.getVerify_type() != null && shortPublish_object.getVerify_type() == AppConstants.VERIFY_FIRM) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_firm_identify);
                } else if (shortPublish_object.getVerify_type() != null && shortPublish_object.getVerify_type() == AppConstants.VERIFY_USER) {
                    holder.setGone(R.id.iv_common_identify_icon, true);
                    holder.setImageResource(R.id.iv_common_identify_icon, R.mipmap.official_user_identify);
                } else {
                    holder.setGone(R.id.iv_common_identify_icon, false);
                }
                holder.setText(R.id.tv_footer_common_comment, shortPublish_object.getReply_num() != null && shortPublish_object.getReply_num() > 0 ? StringUtils.getReplyCountNumber(shortPublish_object.getReply_num()) : "0");
                holder.addOnClickListener(R.id.rl_footer_common_comment);
                holder.setGone(R.id.rl_footer_common_like, true);
                holder.setText(R.id.tv_footer_common_like, shortPublish_object.getLike_num() != null && shortPublish_object.getLike_num() != 0 ?
                        StringUtils.getReplyCountNumber(shortPublish_object.getLike_num()) : "0");
                holder.addOnClickListener(R.id.rl_footer_common_like);
                if (!TextUtils.isEmpty(shortPublish_object.getContent())) {
                    holder.setGone(R.id.tv_common_short_content, true);
                    holder.setText(R.id.tv_common_short_content, StringUtils.getContent(context, shortPublish_object.getContent(), (TextView)
                            holder.getView(R.id.tv_common_short_content), false, true));
                    holder.addOnClickListener(R.id.tv_common_short_content);
                } else {
                    holder.setGone(R.id.tv_common_short_content, false);
                }
                //images
                if (!TextUtils.isEmpty(shortPublish_object.getImages())) {
                    // Uses the same decoding, the same single-versus-grid choice and the same
                    // preview of three as the short news case, but with this layout's image
                    // container id.
                    String[] imgs = URLDecoder.decode(shortPublish_object.getImages()).split(",");
                    if (imgs.length > 0) {
                        if (imgs.length == 1) {
                            holder.setGone(R.id.vs_common_short_image, true);
                            holder.setGone(R.id.ngrid_layout, false);
                            holder.setGone(R.id.iv_listbase_image, true);
                            holder.getView(R.id.iv_listbase_image).setLayoutParams(new RelativeLayout.LayoutParams(AndroidUtil.getOneGridSize(AppConstants.GRID_COLUMNS, AppConstants.GRID_SPACING),
                                    AndroidUtil.getOneGridSize(AppConstants.GRID_COLUMNS, AppConstants.GRID_SPACING)));
                            ImageLoaderManager.loadImage(context, imgs[0], (ImageView)
                                    holder.getView(R.id.iv_listbase_image), AndroidUtil.getOneGridSize(AppConstants.GRID_COLUMNS, AppConstants.GRID_SPACING), 2);
                            holder.getView(R.id.iv_listbase_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> imgs1 = new ArrayList<>();
                                    imgs1.add(imgs[0]);
                                    if (imageListener != null) {
                                        imageListener.onImageClick(imgs1, 0);
                                    } else {
                                        UIHelper.showImagePagerActivity(context, imgs1, 0);
                                    }
                                }
                            });
                        } else {
                            holder.setGone(R.id.vs_common_short_image, true);
                            holder.setGone(R.id.ngrid_layout, true);
                            holder.setGone(R.id.iv_listbase_image, false);
                            List<String> imgs_dozen = new ArrayList<String>(Arrays.asList(imgs));
                            List<String> imgs_six = new ArrayList<>();
                            if (imgs_dozen.size() > 3) {
                                imgs_six.addAll(imgs_dozen.subList(0, 3));
                            } else {
                                imgs_six.addAll(imgs_dozen);
                            }
                            NineGridAdapter ngAdapter = new NineGridAdapter(
                                    imgs_six, imgs_dozen);
                            ((NineGridlayout) holder.getView(
                                    R.id.ngrid_layout)).setAdapter(ngAdapter,
                                    2);
                            if (imageListener != null) {
                                ((NineGridlayout) holder.getView(R.id.ngrid_layout))
                                        .setOnItemClickListener(imageListener);
                            }
                        }
                    } else {
                        holder.setGone(R.id.vs_common_short_image, false);
                    }
                } else {
                    holder.setGone(R.id.vs_common_short_image, false);
                }
                if (shortPublish_object.getIs_question()) {
                    holder.setGone(R.id.tv_common_question_mark, true);
                    if (shortPublish_object.getIs_solved()) {
                        holder.setText(R.id.tv_common_question_mark, "已有最佳答案 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ContextCompat.getColor(context, R.color.text_blue));
                    } else {
                        holder.setText(R.id.tv_common_question_mark, "待解决 >");
                        holder.setTextColor(R.id.tv_common_question_mark, ContextCompat.getColor(context, R.color.text_black_vice));
                    }
                } else {
                    holder.setGone(R.id.tv_common_question_mark, false);
                }
                break;
            case ITEM_TOPIC:
                // Only the title goes on the outer holder. The topic bean's list feeds the inner
                // horizontal adapter.
                ItemTopicBean item_topic = JSON.toJavaObject(item.getObject(), ItemTopicBean.class);
                holder.setText(R.id.tv_post_topic_horizontal_title, item_topic.getTitle());
                // A new layout manager and inner adapter are created on each bind, so the
                // horizontal list always shows this row's items rather than those of the holder's
                // previous row.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((RecyclerView) holder.getView(R.id.rv_post_topic_horizontal)).setLayoutManager(manager);
                ((RecyclerView) holder.getView(R.id.rv_post_topic_horizontal)).setHasFixedSize(true);
                ((RecyclerView) holder.getView(R.id.rv_post_topic_horizontal)).setNestedScrollingEnabled(false);
                TopicHorizontalAdapter adapter = new TopicHorizontalAdapter(item_topic.getList());
                ((RecyclerView) holder.getView(R.id.rv_post_topic_horizontal)).setAdapter(adapter);
                break;
            case ITEM_SUBSCRIPTION:
                ItemTopicBean item_sub = JSON.toJavaObject(item.getObject(), ItemTopicBean.class);
                ViewGroup.LayoutParams params_sub = holder.getView(R.id.rl_subscription_bg).getLayoutParams();
                // The cover area is the screen width at 16:10, again dividing first: 1080 / 16 =
                // 67, and 67 * 10 = 670px.
                params_sub.height = AndroidUtil.getScreenWidth() / 16 * 10;
                holder.getView(R.id.rl_subscription_bg).setLayoutParams(params_sub);
                ImageLoaderManager.loadImage(context, item_sub.getCover(),
                        (ImageView) holder.getView(R.id.iv_subscription_cover), AndroidUtil.getScreenWidth(), 2);
                holder.setText(R.id.tv_subscription_title, item_sub.getTitle());
                holder.setText(R.id.tv_subscription_desc, item_sub.getRemarker());
                break;
            case ITEM_STRATEGY_GROUP:
                ItemStrategyGroupBean itemStrategyGroupBean = JSON.toJavaObject(item.getObject(), ItemStrategyGroupBean.class);
                // Strategy group rows in this feed always show the bottom line and hide the bottom
                // section.
                holder.setGone(R.id.v_post_strategy_group_bottom_line, true);
                holder.setGone(R.id.v_post_strategy_group_bottom_section, false);
                holder.setText(R.id.tv_post_strategy_group_title, itemStrategyGroupBean.getTitle());
                holder.setText(R.id.tv_post_strategy_group_count, String.valueOf(itemStrategyGroupBean.getCount()));
                ImageLoaderManager.loadImage(context, itemStrategyGroupBean.getCover(), (ImageView) holder.getView(R.id.iv_post_strategy_group_cover), Utils.dip2px(120), 3);
                ((LinearLayout) holder.getView(R.id.ll_post_strategy_group_container)).removeAllViews();
                for (int i = 0; i < itemStrategyGroupBean.getList().size(); i++) {
                    // The view is inflated without a parent, so the XML root's layout params are
                    // not applied. Params with a 5dp top margin are set explicitly instead.
                    View childView = LayoutInflater.from(context).inflate(R.layout.item_post_strategy_group_item, null);
                    ((TextView) childView.findViewById(R.id.tv_strategy_title)).setText(itemStrategyGroupBean.getList().get(i).getTitle());
                    LinearLayout.LayoutParams params_child_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params_child_param.setMargins(0, Utils.dip2px(5), 0, 0);
                    childView.setLayoutParams(params_child_param);
                    // The index is copied into a final local for the anonymous listener. On click,
                    // the listener reads the bean's list at that index to get the article id.
                    final int finalI = i;
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showArticleDetailActivity(context, itemStrategyGroupBean.getList().get(finalI).getObject_id());
                        }
                    });
                    ((LinearLayout) holder.getView(R.id.ll_post_strategy_group_container)).addView(childView);
                }
                // The recent-update badge appears only for a count above zero. Null or zero hides
                // it.
                if (itemStrategyGroupBean.getRecent_update_count() != null && itemStrategyGroupBean.getRecent_update_count() > 0) {
                    holder.setGone(R.id.ll_post_strategy_group_recent_update, true);
                    holder.setText(R.id.tv_post_strategy_group_recent_update, String.valueOf(itemStrategyGroupBean.getRecent_update_count()));
                } else {
                    holder.setGone(R.id.ll_post_strategy_group_recent_update, false);
                }
                break;
            case ITEM_USER_INFO:
                // Follow and follower counts go through String.valueOf, so they show as raw
                // numbers, unlike the formatted like and reply counts elsewhere.
                ItemUserBean itemUserBean = JSON.toJavaObject(item.getObject(), ItemUserBean.class);
                ImageLoaderManager.loadImage(context, itemUserBean.getUser_avatar(), (ImageView) holder.getView(R.id.ci_photo)
                        , Utils.dip2px(50), 1);
                holder.setText(R.id.tv_name, itemUserBean.getUser_name());
                holder.setText(R.id.tv_follow_number, String.valueOf(itemUserBean.getFollow_count()));
                holder.setText(R.id.tv_followed_number, String.valueOf(itemUserBean.getFollower_count()));
                // Taps on the follow-status button reach the host through the child-click
                // callback. The host can then call onFollowed or onUnfollowed with this row's
                // position.
                holder.addOnClickListener(R.id.rl_status);
                setFollowBackground(holder, itemUserBean.getRelation());
                break;
            case ITEM_GAME:
                ItemGameBean item_game = JSON.toJavaObject(item.getObject(), ItemGameBean.class);
                ImageLoaderManager.loadImage(context, item_game.getCover_vgtime(),
                        (ImageView) holder.getView(R.id.iv_listbase_gameimg), Utils.dip2px(125), 3);
                holder.setText(R.id.tv_listbase_gametitle, item_game.getTitle());
                // Platform text and publish date each hide their views when empty. The date is
                // hidden together with its calendar icon.
                if (!TextUtils.isEmpty(item_game.getPlatforms())) {
                    holder.setGone(R.id.tv_listbase_gameplatform, true);
                    holder.setText(R.id.tv_listbase_gameplatform, item_game.getPlatforms());
                } else {
                    holder.setGone(R.id.tv_listbase_gameplatform, false);
                }
                if (!TextUtils.isEmpty(item_game.getPublish_date())) {
                    holder.setGone(R.id.iv_listbase_calendar, true);
                    holder.setGone(R.id.tv_listbase_gamearticle_time, true);
                    holder.setText(R.id.tv_listbase_gamearticle_time, item_game.getPublish_date());
                } else {
                    holder.setGone(R.id.iv_listbase_calendar, false);
                    holder.setGone(R.id.tv_listbase_gamearticle_time, false);
                }
                // For games on sale, a score of 0 shows a tag image instead of the score widget:
                // game_noscore when there are no reviews, otherwise game_lackscore. A nonzero
                // score shows the widget. Games not on sale always show the game_readytosale tag.
                if (item_game.getIs_onsale()) {
                    if (item_game.getScore() == 0) {
                        holder.setGone(R.id.iv_listbase_gamesaletag, true);
                        holder.setGone(R.id.iv_listbase_gamescore, false);
                        if (item_game.getReview_count() == 0) {
                            holder.setImageResource(R.id.iv_listbase_gamesaletag, R.mipmap.game_noscore);
                        } else {
                            holder.setImageResource(R.id.iv_listbase_gamesaletag, R.mipmap.game_lackscore);
                        }
                    } else {
                        holder.setGone(R.id.iv_listbase_gamesaletag, false);
                        holder.setGone(R.id.iv_listbase_gamescore, true);
                        ((MyScoreImage) holder.getView(R.id.iv_listbase_gamescore)).setScore(item_game.getScore(),
                                false, true);
                    }
                    // Java evaluates + from left to right, so when both counts are numeric they
                    // are added before the suffix is appended. For example, 5 and 7 give 12
                    // followed by the suffix.
                    holder.setText(R.id.tv_listbase_gamedesc, item_game.
                            getWantplay_count() + item_game.getReview_count() + "人评价");
                } else {
                    holder.setGone(R.id.iv_listbase_gamesaletag, true);
                    holder.setGone(R.id.iv_listbase_gamescore, false);
                    holder.setImageResource(R.id.iv_listbase_gamesaletag, R.mipmap.game_readytosale);
                    holder.setText(R.id.tv_listbase_gamedesc, item_game.getWantplay_count() +
                            "人想玩");
                }
                break;
            case ITEM_BYTEDANCE_AD:
                // This row's JSON holds the live SDK ad object under "ad" rather than plain data,
                // so it is cast instead of parsed.
                TTNativeExpressAd adItem = (TTNativeExpressAd) item.getObject().get("ad");
                if (adItem == null) {
                    // Returning skips the dislike, download and view setup, so the row keeps
                    // whatever it showed before.
                    return;
                }
                List<FilterWord> words = adItem.getDislikeInfo().getFilterWords();
                // The custom dislike dialog is built and attached only when the ad supplies filter
                // words to choose from.
                if (words != null && !words.isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(context, words);
                    dislikeDialog.setDislikeListener(new DislikeDialog.DislikeListener() {
                        @Override
                        public void onSelected(FilterWord filterWord) {
                            // Turns the holder's layout position into a data index by subtracting
                            // the header rows. For example, layout position 5 with 1 header
                            // removes data item 4. The position is read when the user picks a
                            // word, not when the dialog was built, so inserts or removals made in
                            // between are taken into account.
                            remove(holder.getLayoutPosition() - getHeaderLayoutCount());

                            // The event id is the same for every page. The page is encoded in the
                            // map key, and the value is the chosen filter word's name.
                            if (pageSource == AppConstants.PAGE_HOME || pageSource == AppConstants.PAGE_RECOMMEND) {
                                Map<String, String> map = new HashMap<>();
                                map.put("dislike_bu_ad_home", filterWord.getName());
                                MobclickAgent.onEvent(context, "dislike_bu_ad", map);
                            } else if (pageSource == AppConstants.PAGE_EVALUATION) {
                                Map<String, String> map = new HashMap<>();
                                map.put("dislike_bu_ad_eval", filterWord.getName());
                                MobclickAgent.onEvent(context, "dislike_bu_ad", map);
                            } else if (pageSource == AppConstants.PAGE_VIDEO) {
                                Map<String, String> map = new HashMap<>();
                                map.put("dislike_bu_ad_video", filterWord.getName());
                                MobclickAgent.onEvent(context, "dislike_bu_ad", map);
                            }
                        }
                    });

                    adItem.setDislikeDialog(dislikeDialog);
                }
                // Download listeners are bound before the view is attached. Ads that are not
                // download ads skip this step.
                bindAdDownload(holder, adItem);

                // A View can have only one parent: the express view leaves its old container
                // before it moves in.
                if (holder.getView(R.id.fl_listitem_express) != null && adItem.getExpressAdView() != null
                        && adItem.getExpressAdView().getParent() != holder.getView(R.id.fl_listitem_express)) {
                    if (adItem.getExpressAdView().getParent() != null) {
                        ((ViewGroup) adItem.getExpressAdView().getParent()).removeView(adItem.getExpressAdView());
                    }
                    ((FrameLayout) holder.getView(R.id.fl_listitem_express)).removeAllViews();
                    ((FrameLayout) holder.getView(R.id.fl_listitem_express)).addView(adItem.getExpressAdView());
                }
                break;
            case ITEM_SEARCH_SECTION:
                // Section and search rows carry raw text under "content" instead of a bean.
                String title = item.getObject().getString("content");
                holder.setText(R.id.tv_section_title, title);
                holder.setText(R.id.tv_section_clear, "清空最近搜索");
                // The clear action is shown only for the section whose title equals the literal
                // checked here.
                if (title.equals("最近搜索")) {
                    holder.setGone(R.id.tv_section_clear, true);
                } else {
                    holder.setGone(R.id.tv_section_clear, false);
                }
                // Registered for every section row, but the view is hidden unless the title
                // matched, so taps arrive only from that one section.
                holder.addOnClickListener(R.id.tv_section_clear);
                break;
            case ITEM_SEARCH_RESULT_ALT:
            case ITEM_SEARCH_RESULT:
                holder.setText(R.id.tv_hotwordcontent, item.getObject().getString("content"));
                // Hides the divider under a result that is followed by a section, and under the
                // final row, and shows it otherwise. For data [section, r, r, section, r], the
                // result at index 1 shows its line, index 2 hides it, and index 4 hides it as the
                // last row.
                if (holder.getAdapterPosition() + 1 < getData().size()) {
                    if (getData().get(holder.getAdapterPosition() + 1).getItemType() == ITEM_SEARCH_SECTION) {
                        holder.setGone(R.id.item_search_line, false);
                    } else {
                        holder.setGone(R.id.item_search_line, true);
                    }
                } else if (holder.getAdapterPosition() + 1 == getData().size()) {
                    holder.setGone(R.id.item_search_line, false);
                }
                break;
            case ITEM_ACTIVITY_TOPIC:
                // Same inner-list setup as the topic case, but with ItemActivityBean and
                // TopicActivityHorizontalAdapter.
                ItemActivityBean item_activity_topic = JSON.toJavaObject(item.getObject(), ItemActivityBean.class);
                holder.setText(R.id.tv_post_topic_horizontal_title, item_activity_topic.getTitle());
                LinearLayoutManager managerActivity = new LinearLayoutManager(context);
                managerActivity.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((RecyclerView) holder.getView(R.id.rv_post_topic_horizontal)).setLayoutManager(managerActivity);
                ((RecyclerView) holder.getView(R.id.rv_post_topic_horizontal)).setHasFixedSize(true);
                ((RecyclerView) holder.getView(R.id.rv_post_topic_horizontal)).setNestedScrollingEnabled(false);
                TopicActivityHorizontalAdapter adapterActivity = new TopicActivityHorizontalAdapter(item_activity_topic.getList());
                ((RecyclerView) holder.getView(R.id.rv_post_topic_horizontal)).setAdapter(adapterActivity);
                break;
        }
    }

    /**
     * Only ads whose interaction type is download get a listener. Other ads return without
     * touching downloadListeners.
     */
    public final void bindAdDownload(BaseViewHolder holder, TTNativeExpressAd ad) {
        int interactionType = ad.getInteractionType();
        if (interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        bindDownloadListener(holder, ad);

    }

    /**
     * Creates a listener for this ad and records it as the holder's current listener. The map
     * entry is overwritten on each bind, so a listener left on an ad that this holder showed
     * earlier no longer matches, and its callbacks return early.
     */
    public final void bindDownloadListener(BaseViewHolder holder, TTNativeExpressAd ad) {

        // A weak reference keeps the listener, which the ad holds once it is set, from keeping the
        // holder alive by itself.
        final WeakReference<BaseViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Per-listener flag so that the in-progress message is logged only on the first active
            // callback.
            public boolean hasShow = false;

            // True only while the holder is still reachable and the map points it to this exact
            // instance. A collected holder, or a newer listener bound to the same holder, makes it
            // false.
            public final boolean isCurrentHolder() {
                BaseViewHolder current = holderRef.get();
                TTAppDownloadListener listener = current != null ? downloadListeners.get(current) : null;
                return listener == this;
            }

            @Override
            public void onIdle() {
                if (!isCurrentHolder()) return;
                // Every callback only writes a log line through Logs.loge after the currency
                // check. No view is updated here.
                Logs.loge("bindDownloadListener", "点击广告开始下载");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) return;
                if (!hasShow) {
                    hasShow = true;
                    Logs.loge("bindDownloadListener", appName + " 下载中，点击暂停");
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) return;

                Logs.loge("bindDownloadListener", appName + " 下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) return;

                Logs.loge("bindDownloadListener", appName + " 下载失败，重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentHolder()) return;

                Logs.loge("bindDownloadListener", appName + " 下载成功，点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentHolder()) return;

                Logs.loge("bindDownloadListener", appName + " 安装完成，点击打开");
            }
        };

        // The ad keeps this listener for its download callbacks. The map entry added next makes it
        // the one that isCurrentHolder accepts.
        ad.setDownloadListener(downloadListener);

        // Replaces any earlier entry for this holder, which is what retires the previous listener.
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * Relation codes 1 and 3 share the follow drawable, 2 uses the following drawable and 4 the
     * followed drawable. Any other value leaves the background unchanged.
     */
    public final void setFollowBackground(BaseViewHolder holder, int relation) {
        if (relation == 1) {
            holder.setBackgroundRes(R.id.rl_status, R.drawable.src_list_follow_selector);
        } else if (relation == 2) {
            holder.setBackgroundRes(R.id.rl_status, R.drawable.src_list_following_selector);
        } else if (relation == 3) {
            holder.setBackgroundRes(R.id.rl_status, R.drawable.src_list_follow_selector);
        } else if (relation == 4) {
            holder.setBackgroundRes(R.id.rl_status, R.drawable.src_list_followed_selector);
        }
    }

    /**
     * Read when a dislike word is selected, not when the dialog is built, so a change also applies
     * to ad rows that are already bound.
     */
    public void setPageSource(int source) {
        this.pageSource = source;
    }

    /**
     * Read at bind time for multi-image grids and at click time for single images.
     */
    public void setImageListener(ImageClickListener imageListener) {
        this.imageListener = imageListener;
    }

    /**
     * Moves a user row's relation to the followed state: 1 becomes 2 and 3 becomes 4, and other
     * codes stay as they are. Expects position to point at a user row whose relation is set, since
     * the code reads its int value directly.
     */
    public void onFollowed(int position) {
        ItemUserBean itemObject = JSON.toJavaObject(getData().get(position).getObject(), ItemUserBean.class);
        Logs.loge("setRelationAfterFollow", "position relation-" + itemObject.getRelation());
        if (itemObject.getRelation().intValue() == 1)
            itemObject.setRelation(2);
        else if (itemObject.getRelation().intValue() == 3)
            itemObject.setRelation(4);
        // The bean is serialized back and stored because convert parses the JSON again on each
        // bind. Changing the parsed bean alone would be lost.
        getData().get(position).setObject((JSONObject) JSON.toJSON(itemObject));
        // Rebinds every row, not just this position, so setFollowBackground runs again with the
        // new code.
        notifyDataSetChanged();
    }

    /**
     * The reverse of onFollowed: 2 becomes 1 and 4 becomes 3. Following and then unfollowing
     * restores the original code, and the result is stored and rebound the same way.
     */
    public void onUnfollowed(int position) {
        ItemUserBean itemObject = JSON.toJavaObject(getData().get(position).getObject(), ItemUserBean.class);
        Logs.loge("setRelationAfterUnFollow", "position relation-" + itemObject.getRelation());
        if (itemObject.getRelation().intValue() == 2)
            itemObject.setRelation(1);
        else if (itemObject.getRelation().intValue() == 4)
            itemObject.setRelation(3);
        getData().get(position).setObject((JSONObject) JSON.toJSON(itemObject));
        notifyDataSetChanged();
    }
}
