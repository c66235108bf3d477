/*
 * Maps each numeric page value to a title string resource and the fragment class that hosts that
 * page, so code can pass an int and turn it back into a page with getPageByValue. Each constant
 * keeps its three values in mutable fields. The setters therefore change state that every holder
 * of that constant shares for the rest of the process, including the results of later lookups.
 */
package com.renleria.vgtime.bean;

import com.renleria.vgtime.R;
import com.renleria.vgtime.fragments.BadgeViewPagerFragment;
import com.renleria.vgtime.fragments.ClubListFragment;
import com.renleria.vgtime.fragments.GameUnSaleListFragment;
import com.renleria.vgtime.fragments.MessageDetailFragment;
import com.renleria.vgtime.fragments.TimeLineListFragment;

import app.ui.TagRelatedGameListFragment;
import app.ui.UserFollowListFragment;
import app.ui.UserTimelineListFragment;
import app.ui.UserTimelinePagerFragment;
import app.ui.TagArticleListFragment;
import app.ui.GameReviewFragment;
import app.ui.GameTopicMoreFragment;
import app.ui.CollectionViewPagerFragment;
import app.ui.GameAlbumListFragment;
import app.ui.OnlineSelectUserListFragment;
import app.ui.ArticlePaymentListFragment;
import app.ui.GameStatusPagerFragment;
import app.ui.VendorGameListFragment;
import app.ui.PaymentPagerFragment;
import app.ui.UserBlockListFragment;
import app.ui.ClubBlockFragment;
import app.ui.GameStrategySetFragment;
import app.ui.MessageListFragment;
import app.ui.MilkHistoryFragment;
import app.ui.PushSettingFragment;
import app.ui.GameRelatedListFragment;
import app.ui.CommentListFragment;
import app.ui.GameReleaseVersionFragment;
import app.ui.CommentViewPagerFragment;
import app.ui.SystemMsgListFragment;
import app.ui.DraftListFragment;
import com.renleria.vgtime.fragments.WallpaperHistoryListFragment;

//记录单活动容器Fragment
public enum SimpleBackPage {
    /**
     * Each page pairs a numeric value, a title string resource and the fragment class to host.
     * Values are not contiguous: 3, 10, 13, 14 and 16 are unused, so they resolve to no page.
     */
    CHAT(1, R.string.title_chat, MessageDetailFragment.class),
    ONLINE_SELECT_USER_LIST(2, R.string.title_online_select_user, OnlineSelectUserListFragment.class),
    MSG_TYPE_LIST(4, R.string.title_default, MessageListFragment.class),
    COLLECT_LIST(5, R.string.title_collect, CollectionViewPagerFragment.class),
    FOLLOW_LIST(6, R.string.title_follow, UserFollowListFragment.class),
    GAME_REVIEW_LIST(7, R.string.title_game_score, GameReviewFragment.class),
    GAME_LIST(8, R.string.title_game, GameStatusPagerFragment.class),
    DRAFT_LIST(9, R.string.title_draft, DraftListFragment.class),
    GAME_RELATED_LIST(11, R.string.title_game_relation_list, GameRelatedListFragment.class),
    BADGE(12, R.string.title_badge, BadgeViewPagerFragment.class),
    STRATEGY_LIST(15, R.string.title_strategy_list, GameStrategySetFragment.class),
    GAME_IMAGE_LIST(17, R.string.title_game_image_list, GameAlbumListFragment.class),
    SYSTEM_MSG_LIST(18, R.string.title_system_msg_list, SystemMsgListFragment.class),
    MY_PAYMENT(19, R.string.title_my_payment, PaymentPagerFragment.class),
    ARTICLE_PAYMENT(20, R.string.title_article_payment, ArticlePaymentListFragment.class),
    MY_TIMELINE(21, R.string.title_timeline_my, UserTimelinePagerFragment.class),
    USER_PUSH_LIST(22, R.string.title_user_push_list, PushSettingFragment.class),
    /**
     * COMMENT_LIST_VIEWPAGER and COMMENT_LIST share a title but host different fragment classes,
     * so the title alone does not tell them apart.
     */
    COMMENT_LIST_VIEWPAGER(23, R.string.title_comment, CommentViewPagerFragment.class),
    COMMENT_LIST(24, R.string.title_comment, CommentListFragment.class),
    TAG_RELATED_GAME_LIST(25, R.string.title_game_related_game, TagRelatedGameListFragment.class),
    TIMELINE_LIST(26, R.string.title_timeline, TimeLineListFragment.class),
    /**
     * TIMELINE_LIST and SOMEONE_TIMELINE also share R.string.title_timeline and differ only in
     * value and fragment class.
     */
    SOMEONE_TIMELINE(27, R.string.title_timeline, UserTimelineListFragment.class),
    GAME_UNSALE_LIST(28, R.string.title_ready_to_sale, GameUnSaleListFragment.class),
    GAME_TOPIC_MORE_LIST(29, R.string.title_game_topic_more, GameTopicMoreFragment.class),
    VENDOR_GAMES(30, R.string.title_vendor_games, VendorGameListFragment.class),
    GAME_RELEASE_VERSION_LIST(31, R.string.title_game_release_history, GameReleaseVersionFragment.class),
    WALLPAPER_HISTORY(32, R.string.title_wallpaper_history, WallpaperHistoryListFragment.class),
    MILK_HISTORY(33, R.string.title_milk_history, MilkHistoryFragment.class),
    MY_BLOCK_LIST(34, R.string.title_my_block, ClubBlockFragment.class),
    /**
     * CLUB_ELITE_LIST and CLUB_QUIZ_LIST host the same ClubListFragment class; only their values
     * and titles differ, so the class alone cannot identify which of the two pages is meant.
     */
    CLUB_ELITE_LIST(35, R.string.title_club_elite, ClubListFragment.class),
    CLUB_QUIZ_LIST(36, R.string.title_club_quiz, ClubListFragment.class),
    SETTING_BLOCK_LIST(37, R.string.title_block_list, UserBlockListFragment.class),
    ARTICLE_BY_TAG_LIST(38, R.string.title_article_by_tag_list, TagArticleListFragment.class);

    /**
     * These fields are not final, so the setters below can replace them after the constants are
     * built.
     */
    private Class<?> clz;
    private int title;
    private int value;

    /**
     * The arguments arrive in the order value, title, class, which is the reverse of the field
     * declarations above.
     */
    private SimpleBackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose current value
     * matches, or null if none does. For example, 12 returns BADGE and 3 returns null, so callers
     * must check for null. If setValue gave two constants the same value, the one declared earlier
     * would win. values() returns a fresh array on each call, so every lookup is a linear scan of
     * all 34 constants.
     */
    public static SimpleBackPage getPageByValue(int value) {
        for (SimpleBackPage page : SimpleBackPage.values()) {
            if (page.getValue() == value) {
                return page;
            }
        }
        return null;
    }

    public Class<?> getClz() {
        return this.clz;
    }

    /**
     * Returns a string resource id, not the text; it must be resolved through Android resources
     * before display.
     */
    public int getTitle() {
        return this.title;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Replacing the class here affects every later use of this constant, not just the caller's.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Changing the value changes which int getPageByValue maps to this constant, for all callers.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
