/*
 * Shows recommended games as a stack of swipeable cards and lets the user mark the top card or
 * dismiss it. loadGames asks GameApi for a list and posts the reply to the handler with what 1.
 * The handler parses the reply, fills GameCardAdapter and switches between the card area and the
 * pull-to-refresh empty state. The marking buttons open the score screen for the top card, and
 * onActivityResult removes that card when a score flag comes back. The dismiss button posts
 * through the handler with what 2. onResume reloads after a fresh login and restyles the views
 * when the stored day or night mode has changed.
 */
package com.renleria.vgtime.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.games.GameDetailActivity;
import com.renleria.vgtime.activitys.games.GameScoreActivity;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameBaseBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.SignUtils;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.MyScoreImage;
import com.renleria.vgtime.widget.flingswipe.SwipeFlingAdapterView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ClassName：RecommendGameFragment <br/>
 * Function: 游戏推荐页<br/>
 */
public class RecommendGameFragment extends BaseFragment implements
        SwipeFlingAdapterView.FlingListener,
        SwipeFlingAdapterView.ItemClickListener {

    /**
     * The day or night mode the views were last styled for. onResume compares it with the stored
     * preference and restyles the views only when the two differ.
     */
    private boolean isDayMode = BaseApplication.get("KEY_IS_DAYMODE", true);

    @BindView(R.id.swipe_view)
    SwipeFlingAdapterView swipeView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_operation)
    RelativeLayout rl_operation;
    @BindView(R.id.view_empty)
    EmptyLayout empty;
    /**
     * Request code used when opening the score screen for a card. onActivityResult accepts a
     * result only when it carries this code.
     */
    private static int scoreRequestCode = 1;
    private GameCardAdapter gameAdapter;
    /**
     * Holds the size of the most recent batch only, not the total number of cards in the adapter.
     */
    private int itemCount;
    private int cardWidth, cardHeight;
    /**
     * Login state seen at the last check. It lets onResume detect a change from logged out to
     * logged in.
     */
    private boolean wasLoggedIn;
    @BindView(R.id.iv_want_play)
    ImageView iv_want_play;
    @BindView(R.id.iv_playing)
    ImageView iv_playing;
    @BindView(R.id.iv_played)
    ImageView iv_played;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.tv_no_interesting)
    TextView tv_no_interesting;

    /**
     * Receives GameApi results on the main thread. what 0 is a failure whose obj is an Integer
     * code, what 1 is the recommendation list as a JSON string, and what 2 is the reply to a
     * dismiss request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            ServerBaseBean response;
            final String responseString ;
            switch (msg.what) {
                case 0://请求失败
                    // No toast is shown while the fragment is hidden, or when the failure code is
                    // 4 or 5. The empty state and refresh layout are still shown in every case.
                    if (isVisibleToUser && !(((Integer) msg.obj) == 4 || ((Integer) msg.obj) == 5)) {
                        Utils.toastShow(activity, activity.getString(R.string.server_error));
                    }
                    empty.setNoDataContent("这里什么都没有哦~下拉重试");
                    empty.setType(2);
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    responseString = (String) msg.obj;
                    // The list sits in the data object under GameListFragment.GAME_LIST_KEY. Both
                    // the retcode 200 branch and the error branch rely on this wrapper parsing.
                    response = JSON.parseObject(responseString, ServerBaseBean.class);
                    if (response.getRetcode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(response.getData().toString());
                        List<GameBaseBean> newGames = JSON.parseArray(jsonObject.get(GameListFragment.GAME_LIST_KEY).toString(), GameBaseBean.class);
                        // An empty list is treated like an error. The empty layout (type 2) and
                        // the refresh layout are shown so the user can pull to retry.
                        if (newGames.size() == 0) {
                            empty.setNoDataContent("这里什么都没有哦~下拉重试");
                            empty.setType(2);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            empty.setType(0);
                            // The batch is appended, not swapped in. A reload therefore needs
                            // clearItems first, as onResume does, or the new games pile onto the
                            // remaining ones.
                            gameAdapter.addItems(newGames);
                            itemCount = newGames.size();
                            rl_operation.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    } else {
                        empty.setNoDataContent("这里什么都没有哦~下拉重试");
                        empty.setType(2);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        if (isVisibleToUser) {
                            Utils.toastShow(activity,response.getMessage());
                        }
                    }

                    // Runs after every retcode branch, so the spinner stops whether or not games
                    // arrived.
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                // Dismiss reply. Only retcode 200 throws out the top card, but the server message
                // is toasted on success and failure alike while the fragment is visible.
                case 2:
                    responseString =  (String) msg.obj;
                    response = JSON.parseObject(new String(responseString), ServerBaseBean.class);
                    if (response.getRetcode() == 200) {
                        swipeView.cardListener.rejectTopCard();
                    }
                    if (isVisibleToUser)
                        Utils.toastShow(activity,response.getMessage());
                    break;

            }
        }

    };

    /**
     * Always builds a new fragment, because the local variable starts as null before the check.
     */
    public static RecommendGameFragment newInstance() {
        RecommendGameFragment contentFragment = null;
        if (contentFragment == null) {
            contentFragment = new RecommendGameFragment();
        }
        return contentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when the fragment's view is created
        // again. Binding, data setup and the first load happen only on the first inflate.
        if (rootView == null) {
            layoutInflater = inflater;
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initData();
            initView(rootView);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AVAnalytics.onFragmentStart("游戏-推荐游戏");
        boolean isLoginNow = BaseApplication.getInstance().isLogin();
        // Reloads only on a change from logged out to logged in, so the list can be fetched with
        // the user's id. Logging out does not trigger a reload.
        if (!wasLoggedIn && isLoginNow) {// 登录后重新加载推荐游戏
            gameAdapter.clearItems();
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(true);
            loadGames();
        }
        wasLoggedIn = isLoginNow;
        // Restyles only when the stored mode differs from isDayMode. Colours and drawables are
        // resolved from the activity's current theme attributes, so the activity theme must
        // already match the new mode.
        if (isDayMode != BaseApplication.get("KEY_IS_DAYMODE", true)) {
            swipeRefreshLayout.setColorSchemeResources((BaseApplication
                    .get("KEY_IS_DAYMODE", true)) ? R.color.text_blue : R.color.night_text_blue);
            TypedValue background = new TypedValue();
            TypedValue textMain = new TypedValue();
            TypedValue textVice = new TypedValue();
            TypedValue shadow = new TypedValue();
            TypedValue iconGameCalendar = new TypedValue();
            TypedValue wantPlayBg = new TypedValue();
            TypedValue playingBg = new TypedValue();
            TypedValue playedBg = new TypedValue();
            TypedValue gameClearBg = new TypedValue();
            TypedValue gameClearText = new TypedValue();
            TypedValue noInterestingText = new TypedValue();
            TypedValue gameNoIntrestBg = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            theme.resolveAttribute(R.attr.common_bg_white, background, true);
            theme.resolveAttribute(R.attr.text_main_black, textMain, true);
            theme.resolveAttribute(R.attr.text_vice_black, textVice, true);
            theme.resolveAttribute(R.attr.game_shadow, shadow, true);
            theme.resolveAttribute(R.attr.icon_game_calendar, iconGameCalendar, true);
            theme.resolveAttribute(R.attr.want_play_bg, wantPlayBg, true);
            theme.resolveAttribute(R.attr.playing_bg, playingBg, true);
            theme.resolveAttribute(R.attr.played_bg, playedBg, true);
            theme.resolveAttribute(R.attr.game_clear_bg, gameClearBg, true);
            theme.resolveAttribute(R.attr.game_clear_text, gameClearText, true);
            theme.resolveAttribute(R.attr.no_interesting_text, noInterestingText, true);
            theme.resolveAttribute(R.attr.game_no_interesting_bg, gameNoIntrestBg, true);
            ll_recommend.setBackgroundResource(background.resourceId);
            iv_want_play.setImageResource(wantPlayBg.resourceId);
            iv_playing.setImageResource(playingBg.resourceId);
            iv_played.setImageResource(playedBg.resourceId);
            iv_clear.setImageResource(gameClearBg.resourceId);
            tv_clear.setTextColor(activity.getResources().getColorStateList(gameClearText.resourceId));
            tv_no_interesting.setTextColor(activity.getResources().getColorStateList(noInterestingText.resourceId));
            tv_no_interesting.setBackgroundResource(gameNoIntrestBg.resourceId);
            // Only the card views that currently exist are restyled here. Each one must contain
            // the ll, name, platform, time, calendar and score views, or findViewById returns
            // null.
            for (int i = 0; i < swipeView.getChildCount(); i++) {
                View childView = swipeView.getChildAt(i);
                LinearLayout ll = (LinearLayout) childView.findViewById(R.id.ll);
                ll.setBackgroundResource(shadow.resourceId);
                TextView name = (TextView) childView.findViewById(R.id.tv_game_name);
                name.setTextColor(getResources().getColor(textMain.resourceId));
                TextView platform = (TextView) childView.findViewById(R.id.tv_game_platform);
                platform.setTextColor(getResources().getColor(textVice.resourceId));
                TextView time = (TextView) childView.findViewById(R.id.tv_game_time);
                time.setTextColor(getResources().getColor(textVice.resourceId));
                ImageView calendar = (ImageView) childView.findViewById(R.id.iv_game_time);
                calendar.setImageResource(iconGameCalendar.resourceId);
                MyScoreImage iv_listbase_gamescore = (MyScoreImage) childView.findViewById(R.id.iv_cover_gamescore);
                iv_listbase_gamescore.updateTheme();
            }
            // isDayMode differed from the stored boolean, so negating it makes the two equal
            // again. The next onResume then skips the restyle.
            isDayMode = !isDayMode;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AVAnalytics.onFragmentEnd("游戏-推荐游戏");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_game;
    }

    @Override
    public void initView(View view) {

        // 卡片尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        // Card size comes from raw screen pixels minus dp margins. For example, density 3 and
        // width 1080 gives a width of 1080 - 40*3 = 960. A height of 1920 is over 1900, so the
        // height becomes 1920 - 350*3 = 870. A height of 1800 would use the 315 dp margin instead.
        cardWidth = (int) ((dm.widthPixels - 40 * density));
        if (dm.heightPixels > 1900) {
            cardHeight = (int) ((dm.heightPixels - 350 * density));
        } else {
            cardHeight = (int) ((dm.heightPixels - 315 * density));
        }
        swipeView.setFlingListener(this);
        swipeView.setOnItemClickListener(this);
        // The adapter must exist before loadGames runs, because the handler adds items to it when
        // the reply arrives.
        gameAdapter = new GameCardAdapter();//适配器
        swipeView.setAdapter(gameAdapter);
        setupSwipeRefresh(swipeRefreshLayout);
        // The layout is measured before setRefreshing(true) so the spinner can show before the
        // first layout pass.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        loadGames();
        // Taken after the first load starts, so onResume only reloads when the login state changes
        // later.
        wasLoggedIn = BaseApplication.getInstance().isLogin();
    }

    private void setupSwipeRefresh(final SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource((BaseApplication
                .get("KEY_IS_DAYMODE", true)) ? R.color.white : R.color.night_white);
        swipeRefreshLayout.setColorSchemeResources((BaseApplication.get("KEY_IS_DAYMODE", true)) ? R.color.text_blue : R.color.night_text_blue);
        // The refresh spinner takes its colours from the stored mode at setup time. onResume
        // updates only the spinner colour afterwards, not the progress background.
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts a new request but does not clear the cards already in the adapter.
                swipeRefreshLayout.setRefreshing(true);
                loadGames();
            }
        });
    }

    @Override
    @OnClick({R.id.view_empty, R.id.iv_want_play, R.id.iv_playing, R.id.iv_played, R.id.iv_clear, R.id.tv_no_interesting})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the empty layout retries in the same way as pulling down.
            case R.id.view_empty://点击空状态重新刷新页面
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(true);
                loadGames();
                break;
            // Each marking button sends the top card (adapter index 0) to the score screen. They
            // differ only in the type constant and the analytics label. Users who are not logged
            // in get the login dialog instead.
            case R.id.iv_want_play://想玩操作
                AVAnalytics.onEvent(getActivity(), "推荐游戏", "想玩");
                if (BaseApplication.getInstance().isLogin()) {
                    UIHelper.showGameScoreActivity(activity,
                            RecommendGameFragment.this, scoreRequestCode,
                            gameAdapter.getItemAt(0), GameDetailActivity.TYPE_WANT_PLAY);
                } else {
                    DialogUtils.showLoginDialog(activity, "标记游戏");
                }

                break;
            case R.id.iv_playing://在玩操作
                AVAnalytics.onEvent(getActivity(), "推荐游戏", "在玩");
                if (BaseApplication.getInstance().isLogin()) {
                    UIHelper.showGameScoreActivity(activity,
                            RecommendGameFragment.this, scoreRequestCode,
                            gameAdapter.getItemAt(0), GameDetailActivity.TYPE_PLAYING);
                } else {
                    DialogUtils.showLoginDialog(activity, "标记游戏");
                }

                break;
            case R.id.iv_played://玩过操作
                AVAnalytics.onEvent(getActivity(), "推荐游戏", "玩过");
                if (BaseApplication.getInstance().isLogin()) {
                    UIHelper.showGameScoreActivity(activity,
                            RecommendGameFragment.this, scoreRequestCode,
                            gameAdapter.getItemAt(0), GameDetailActivity.TYPE_PLAYED);
                } else {
                    DialogUtils.showLoginDialog(activity, "标记游戏");
                }

                break;
            case R.id.iv_clear:
                AVAnalytics.onEvent(getActivity(), "推荐游戏", "通关");
                if (BaseApplication.getInstance().isLogin()) {
                    UIHelper.showGameScoreActivity(activity,
                            RecommendGameFragment.this, scoreRequestCode,
                            gameAdapter.getItemAt(0), GameDetailActivity.TYPE_CLEARED);
                } else {
                    DialogUtils.showLoginDialog(activity, "标记游戏");
                }

                break;
            case R.id.tv_no_interesting://不感兴趣操作
                AVAnalytics.onEvent(getActivity(), "推荐游戏", "不感兴趣");
                if (BaseApplication.getInstance().isLogin()) {
                    // Nothing is sent when the stack is empty, because getItemAt returns null for
                    // an empty list. The reply comes back to the handler as what 2.
                    if (gameAdapter.getItemAt(0) != null)
                        GameApi.markNotInterested(
                                gameAdapter.getItemAt(0).getGameId(),
                                BaseApplication.getInstance().getUserInfo().getUser_id(), handler, 2);
                } else {
                    DialogUtils.showLoginDialog(activity, "标记游戏");
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A score flag of 0, which is also the default when the extra is missing, leaves the card
        // in place. Any other value swipes the top card away and then runs the SignUtils calls.
        if (requestCode == scoreRequestCode
                && resultCode == GameScoreActivity.RESULT_CODE_SCORE) {
            int scoreFlag = intent.getIntExtra(GameScoreActivity.EXTRA_SCORE_FLAG, 0);
            if (scoreFlag != 0) {
                swipeView.cardListener.acceptTopCard();
                SignUtils signUtils = new SignUtils(activity);
                signUtils.sign();
                signUtils.getVgCurrency();
            }
        }
    }

    /**
     * 加载页面推荐的游戏列表 相关方法
     */
    public void loadGames() {
        // With no connection, no request is made. The empty layout switches to type 1 and the
        // spinner stops straight away.
        if (NetUtil.isNetConnected(activity)) {// 注意检查网络
            if (BaseApplication.getInstance().isLogin()) {// 登录状态
                GameApi.getRecommendGames(BaseApplication.getInstance().getUserInfo().getUser_id(),
                        handler, 1);
            } else {
                // A user id of 0 is sent when nobody is logged in. Both calls return their result
                // to the handler as what 1.
                GameApi.getRecommendGames(0, handler, 1);
            }
        } else {
            empty.setType(1);
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {
        // The clicked card's bean is passed in as dataObject, and only its game id is forwarded to
        // the detail screen.
        UIHelper.showGameDetailActivity(activity, ((GameBaseBean) dataObject)
                .getGameId());
    }

    @Override
    public void onNoMoreCards() {
        // Drops the card at index 0. removeItem does nothing on an empty list, so the count check
        // afterwards stays valid. When no cards are left, empty type 4 and the refresh layout are
        // shown so a pull can fetch more.
        gameAdapter.removeItem(0);
        if (gameAdapter.getCount() == 0) {
            empty.setType(4);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {

    }

    @Override
    public void onLeftCardExit(Object dataObject) {// 向左侧滑


    }

    @Override
    public void onRightCardExit(Object dataObject) {// 向右侧滑


    }

    @Override
    public void onScroll(float scrollProgressPercent, float scrollXProgress) {

    }

    /**
     * Caches a card's child views on the card through setTag. This lets a recycled view skip the
     * findViewById lookups in getView.
     */
    private static class ViewHolder {
        ImageView coverImage;
        TextView nameText;
        TextView platformText;
        TextView timeText;
        ImageView calendarIcon;
        MyScoreImage scoreImage;
    }

    /**
     * Keeps the card data in an ArrayList, with index 0 as the top card that the buttons and
     * onNoMoreCards act on.
     */
    private class GameCardAdapter extends BaseAdapter {

        ArrayList<GameBaseBean> games = new ArrayList<>();

        @Override
        public Object getItem(int i) {
            return getItemAt(i);
        }

        @SuppressWarnings("unused")
        public GameCardAdapter() {
        }

        /**
         * Notifies the view only when the list was empty before the add. Games added to a
         * non-empty list are stored without a notify call.
         */
        public void addItems(Collection<GameBaseBean> newGames) {
            if (isEmpty()) {
                games.addAll(newGames);
                notifyDataSetChanged();
            } else {
                games.addAll(newGames);
            }
        }

        public void clearItems() {
            games.clear();
            notifyDataSetChanged();
        }

        @Override
        public boolean isEmpty() {
            return games.isEmpty();
        }

        /**
         * Positions outside 0 to size - 1 are ignored, so no exception is thrown and no notify
         * happens.
         */
        public void removeItem(int position) {
            if (position > -1 && position < games.size()) {
                games.remove(position);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return games.size();
        }

        /**
         * Returns null only for an empty list. On a non-empty list, an index out of range still
         * throws from ArrayList.get.
         */
        public GameBaseBean getItemAt(int position) {
            return (games == null || games.size() == 0) ? null : games
                    .get(position);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids are not stable once items are removed from
            // the front.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // getView is only called for valid positions, so game is non-null here. Its thumbnail
            // must be non-null for the cover load below.
            GameBaseBean game = getItemAt(position);

            ViewHolder holder;
            // Inflate the layout if this is not reused
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_card_view, viewGroup, false);
                holder = new ViewHolder();
                view.setTag(holder);
                holder.coverImage = (ImageView) view
                        .findViewById(R.id.iv_cover);
                holder.scoreImage = (MyScoreImage) view
                        .findViewById(R.id.iv_cover_gamescore);
                holder.nameText = (TextView) view
                        .findViewById(R.id.tv_game_name);
                holder.platformText = (TextView) view
                        .findViewById(R.id.tv_game_platform);
                holder.timeText = (TextView) view
                        .findViewById(R.id.tv_game_time);
                holder.calendarIcon = (ImageView) view.findViewById(R.id.iv_game_time);
            } else {
                // A recycled view already holds its ViewHolder from the first inflate.
                holder = (ViewHolder) view.getTag();
            }

            //加载封面图片
            ImageAware imageAwareGame = new ImageViewAware(holder.coverImage, false);
            ImageLoaderManager.loadBitmap(ImageLoader.getInstance(), context, game.getThumbnail().getUrl(), imageAwareGame);

            // A score of 0 hides the score badge. Any other value shows it and passes the score to
            // MyScoreImage.
            if (game.getScore() == 0) {
                holder.scoreImage.setVisibility(View.GONE);
            } else {
                holder.scoreImage.setVisibility(View.VISIBLE);
                holder.scoreImage.setScore(game.getScore(),false,true);
            }
            holder.nameText.setText(game.getTitle());
            holder.platformText.setText(game.getPlatformsText());
            // An empty publish date hides both the date text and the calendar icon. Both must be
            // made visible again in the else branch, because recycled views may have them hidden.
            if (StringUtils.isEmpty(game.getPublishDate())) {
                holder.calendarIcon.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.calendarIcon.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(StringUtils.toGameTime(game.getPublishDate()));
            }

            return view;
        }
    }
}
