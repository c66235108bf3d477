/*
 * Builds a daily page from two independent request chains that land on the main thread. loadData
 * fetches today's picks via HttpApi and, when logged in, either signs the user in or reads the
 * sign-in counts via TimeLineRequests. onTodayLoaded splits the answer into five sections, and
 * each show method hides its block when its part is missing. Those methods also store ids, urls
 * and titles in fields that onClick later reads to open detail screens. onResume keeps the
 * logged-in and logged-out views in step and reloads once when the user has just logged in.
 */
package com.renleria.vgtime.activitys.users;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renleria.vgtime.AppConfig;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.HomePageListAdapter;
import com.renleria.vgtime.adapter.MilkHistoryAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.bean.users.SignBean;
import com.renleria.vgtime.bean.users.UserSignInfoBean;
import com.renleria.vgtime.bean.wallpaper.WallpaperContentBean;
import com.renleria.vgtime.bean.wallpaper.WallpaperMilkItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.SignDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api.TimeLineRequests;
import api.http.HttpApi;
import app.config.AppConstants;
import app.ui.TagArticleListFragment;
import de.hdodenhof.circleimageview.CircleImageView;
import json.JsonUtils;

/**
 * The daily page behind the home page's sign-in entry: today's date, the logged-in user's sign-in
 * (the user is signed in on opening, once a day) with the counts and "this day in history", and
 * what the server picked for today: the wallpaper with its game, the sign-in pictures (milk), the
 * top three of the sign-in ranking, a tag's posts (moyu) and games.
 * <p>
 * Today's picks come as one answer whose data holds, each optional: "wallpaper" (a
 * WallpaperContentBean plus game_id, game_title and game_desc), "milk" ({title, list of
 * WallpaperMilkItemBean}), "rank" ({url, list of {user_id, user_name, user_avatar, count,
 * title}}), "moyu" ({title, tag_id, list of ItemBean}) and "game" ({title, list of ItemBean}).
 */
public class HomePageSignActivity extends BaseSwipeBackActivity {

    /**
     * The what values given to TimeLineRequests; handleMessage uses them to tell a sign-in answer
     * from a sign-in-info answer.
     */
    private static final int WHAT_SIGN = 1;
    private static final int WHAT_SIGN_INFO = 2;

    /**
     * initView uses these view fields without looking them up, so they must already be set before
     * initView runs.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout ll_sign_container;
    LinearLayout ll_sign_container_without_sign;
    TextView tv_sign_day_top;
    TextView tv_sign_day_bottom;
    RelativeLayout rl_sign_logined;
    TextView tv_sign_total_count;
    TextView tv_sign_week_count;
    ProgressBar pb_sign_week_percent;
    TextView tv_sign_unlogin;
    LinearLayout ll_sign_wallpaper_container;
    TextView tv_sign_wallpaper_all;
    ImageView iv_sign_wallpaper;
    RelativeLayout rl_sign_wallpaper_game;
    TextView tv_sign_wallpaper_game_title;
    TextView tv_sign_wallpaper_game_desc;
    LinearLayout ll_sign_milk_container;
    TextView tv_sign_milk_title;
    TextView tv_sign_milk_all;
    RecyclerView rv_sign_milk;
    CircleImageView iv_sign_rank_avatar_1;
    TextView tv_sign_rank_name_1;
    TextView tv_sign_rank_count_1;
    TextView tv_sign_rank_title_1;
    CircleImageView iv_sign_rank_avatar_2;
    TextView tv_sign_rank_name_2;
    TextView tv_sign_rank_count_2;
    TextView tv_sign_rank_title_2;
    CircleImageView iv_sign_rank_avatar_3;
    TextView tv_sign_rank_name_3;
    TextView tv_sign_rank_count_3;
    TextView tv_sign_rank_title_3;
    LinearLayout ll_sign_moyu_container;
    TextView tv_sign_moyu_title;
    TextView tv_sign_moyu_all;
    RecyclerView rv_sign_moyu;
    LinearLayout ll_sign_game_container;
    TextView tv_sign_game_title;
    TextView tv_sign_game_all;
    RecyclerView rv_sign_game;
    RelativeLayout rl_sign_history;
    TextView tv_sign_history_date;
    TextView tv_sign_day_in_history;
    EmptyLayout view_empty;
    View status_bar_view;

    private MilkHistoryAdapter milkAdapter;
    private HomePageListAdapter moyuAdapter;
    private HomePageListAdapter gameAdapter;

    /**
     * Kept from the last wallpaper section so a tap on the picture can open it full-screen with
     * its description and id.
     */
    private WallpaperContentBean wallpaper;
    /**
     * 0 means the wallpaper has no linked game; the game row is then hidden and its clicks are
     * ignored.
     */
    private int wallpaperGameId;
    /**
     * Null when the rank section or its url is missing, in which case tapping the rank title does
     * nothing.
     */
    private String rankUrl;
    /**
     * The ranked users' ids, in the order of the three places; 0 for an empty place.
     */
    private final int[] rankUserIds = new int[3];
    /**
     * Parallel to rankUserIds, holding the name passed with the id when a ranked user is opened;
     * null for an empty place.
     */
    private final String[] rankUserNames = new String[3];
    /**
     * The tag id and title are both kept for the moyu title click, which opens the tag's article
     * list only when the id is non-empty.
     */
    private String moyuTagId;
    private String moyuTitle;
    /**
     * Whether the user was logged in when the page last loaded or resumed.
     */
    private boolean loginShown;

    /**
     * Answers of the sign-in requests (TimeLineRequests): the text under the what passed, failures
     * as 10001 to 10003.
     */
    private final Handler signHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other what is ignored here, so the failure codes produce no UI change.
            switch (msg.what) {
                case WHAT_SIGN:
                    // The message object's text is parsed as a ServerBaseBean before either
                    // handler sees it.
                    onSigned(JSON.parseObject(msg.obj.toString(), ServerBaseBean.class));
                    break;
                case WHAT_SIGN_INFO:
                    onSignInfo(JSON.parseObject(msg.obj.toString(), ServerBaseBean.class));
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_sign;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so the page content starts below it.
        status_bar_view.getLayoutParams().height = AndroidUtil.getStatusBarHeight();
        status_bar_view.requestLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.text_blue);
        // Pull-to-refresh and a tap on the empty or error layout both rerun the full loadData.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        view_empty.setOnLayoutClickListener(v -> loadData());

        milkAdapter = new MilkHistoryAdapter();
        // A tap opens that single picture in the pager via the showMilk(WallpaperMilkItemBean)
        // overload, not the section-level showMilk.
        milkAdapter.setOnItemClickListener((adapter, view, position) -> showMilk(milkAdapter.getData().get(position)));
        setupList(rv_sign_milk, milkAdapter, new GridLayoutManager(context, 2));
        moyuAdapter = new HomePageListAdapter(new ArrayList<>());
        moyuAdapter.setOnItemClickListener((adapter, view, position) -> UIHelper.showItemClick(context, moyuAdapter.getData().get(position)));
        setupList(rv_sign_moyu, moyuAdapter, new LinearLayoutManager(context));
        gameAdapter = new HomePageListAdapter(new ArrayList<>());
        gameAdapter.setOnItemClickListener((adapter, view, position) -> UIHelper.showItemClick(context, gameAdapter.getData().get(position)));
        // The game list scrolls sideways, while the moyu list is vertical.
        setupList(rv_sign_game, gameAdapter, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        Calendar today = Calendar.getInstance();
        tv_sign_day_top.setText(String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
        tv_sign_day_bottom.setText(StringUtils.dateFormater3.get().format(today.getTime()));
        // Calendar.MONTH is zero-based, so the +1 is needed: 3 March gives MONTH 2 and the text
        // "3月3日".
        tv_sign_history_date.setText((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日");
        // Recorded before the first load so onResume can tell later whether the user logged in
        // while away.
        loginShown = BaseApplication.getInstance().isLogin();
        loadData();
    }

    /**
     * Nested scrolling is turned off on each list, so the lists do not take part in nested scroll
     * handling.
     */
    private static void setupList(RecyclerView list, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        list.setLayoutManager(layoutManager);
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    /**
     * Visibility is refreshed on every resume, but data is reloaded only on a logged-out to
     * logged-in change. For example, with loginShown false and isLogin true after returning from
     * login, the page reloads. Logging out only switches the views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showSignState();
        boolean login = BaseApplication.getInstance().isLogin();
        if (login && !loginShown) {
            loadData();
        }
        loginShown = login;
    }

    private void loadData() {
        // Without a network the spinner is stopped at once and the error layout offers a retry; no
        // request is sent.
        if (!NetUtil.isNetConnected()) {
            swipeRefreshLayout.setRefreshing(false);
            view_empty.setType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        // Only onTodayLoaded turns the spinner off, so the sign-in requests never affect it.
        swipeRefreshLayout.setRefreshing(true);
        HttpApi.getWallPaperToday(this, bean -> onTodayLoaded(bean));
        if (BaseApplication.getInstance().isLogin()) {
            String userId = String.valueOf(getUserInfo().getUser_id());
            // Both the stored sign-in time being today and the stored status being true are needed
            // to skip signing. A sign-in recorded yesterday, or a false status, signs the user in
            // again.
            if (StringUtils.isToday(BaseApplication.getSignTime(userId)) && BaseApplication.getSignStatus(userId)) {
                TimeLineRequests.getSignInfo(getUserInfo().getUser_id(), signHandler, WHAT_SIGN_INFO);
            } else {
                // Not signed in today: sign in first, the counts follow that answer.
                TimeLineRequests.sign(getUserInfo().getUser_id(), signHandler, WHAT_SIGN, true);
            }
        }
    }

    /**
     * Each pair of views is the logged-in and logged-out form of the same area, so exactly one of
     * each pair is visible.
     */
    private void showSignState() {
        boolean login = BaseApplication.getInstance().isLogin();
        ll_sign_container.setVisibility(login ? View.VISIBLE : View.GONE);
        ll_sign_container_without_sign.setVisibility(login ? View.GONE : View.VISIBLE);
        rl_sign_logined.setVisibility(login ? View.VISIBLE : View.GONE);
        tv_sign_unlogin.setVisibility(login ? View.GONE : View.VISIBLE);
    }

    /**
     * A successful sign-in is stored per user id with the current time, so the next loadData today
     * asks only for the counts.
     */
    private void onSigned(ServerBaseBean bean) {
        if (bean.getRetcode() == 200 && BaseApplication.getInstance().isLogin()) {
            String userId = String.valueOf(getUserInfo().getUser_id());
            BaseApplication.setSignStatus(userId, true);
            BaseApplication.setSignTime(userId, System.currentTimeMillis());
            SignBean signBean = JsonUtils.parseObject(JsonUtils.toJsonString(bean.getData()), SignBean.class);
            // The reminder setting defaults to on. When it is on, the dialog replaces the server's
            // message; when it is off, the message is shown as a toast.
            if (BaseApplication.get(AppConstants.SIGN_REMINDER, true)) {
                Dialog dialog = new SignDialog(context, R.style.MyDialogStyle, signBean);
                dialog.show();
            } else if (!TextUtils.isEmpty(bean.getMessage())) {
                Utils.toastShow(bean.getMessage());
            }
        } else if (!TextUtils.isEmpty(bean.getMessage())) {
            Utils.toastShow(bean.getMessage());
        }
        // The counts are requested after every sign-in answer, success or not, provided the user
        // is still logged in.
        if (BaseApplication.getInstance().isLogin()) {
            TimeLineRequests.getSignInfo(getUserInfo().getUser_id(), signHandler, WHAT_SIGN_INFO);
        }
    }

    private void onSignInfo(ServerBaseBean bean) {
        // This check uses getCode, while onSigned checks getRetcode. A non-200 code or missing
        // data leaves the previous counts on screen.
        if (bean.getCode() != 200 || bean.getData() == null) {
            return;
        }
        UserSignInfoBean signInfo = JsonUtils.parseObject(JsonUtils.toJsonString(bean.getData()), UserSignInfoBean.class);
        tv_sign_total_count.setText("已签到 " + signInfo.getTotal_sign_count() + " 天");
        tv_sign_week_count.setText("本周 " + signInfo.getWeek_sign_count() + "/7");
        // The bar spans the 7 days of a week, so a week count of 3 fills it to 3/7, matching the
        // text "本周 3/7".
        pb_sign_week_percent.setMax(7);
        pb_sign_week_percent.setProgress(signInfo.getWeek_sign_count());
        // The bar's drawable follows the day or night mode setting, which defaults to day.
        pb_sign_week_percent.setProgressDrawable(getResources().getDrawable(BaseApplication.get(AppConstants.KEY_DAY_MODE, true)
                ? R.drawable.draw_sign_progressbar_bg : R.drawable.draw_sign_progressbar_bg_night));
        // The history block is only ever made visible here and never hidden again; its text is
        // read as HTML.
        if (!TextUtils.isEmpty(signInfo.getHistory_in_today())) {
            rl_sign_history.setVisibility(View.VISIBLE);
            tv_sign_day_in_history.setText(Html.fromHtml(signInfo.getHistory_in_today()));
        }
    }

    private void onTodayLoaded(ServerBaseBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed answer shows the no-data layout and the server's display message if there is
        // one, leaving the sections as they were.
        if (bean.getCode() != 200 || bean.getData() == null) {
            view_empty.setType(EmptyLayout.NODATA);
            if (!TextUtils.isEmpty(bean.getDisplay_message())) {
                Utils.toastShow(bean.getDisplay_message());
            }
            return;
        }
        view_empty.setType(EmptyLayout.HIDE_LAYOUT);
        // The data is serialised and parsed again to get a fastjson JSONObject whose sections can
        // be read by name; any section may be absent.
        JSONObject today = JSON.parseObject(JSON.toJSONString(bean.getData()));
        showWallpaper(today.getJSONObject("wallpaper"));
        showMilk(today.getJSONObject("milk"));
        showRank(today.getJSONObject("rank"));
        showMoyu(today.getJSONObject("moyu"));
        showGames(today.getJSONObject("game"));
    }

    private void showWallpaper(JSONObject json) {
        if (json == null) {
            ll_sign_wallpaper_container.setVisibility(View.GONE);
            return;
        }
        ll_sign_wallpaper_container.setVisibility(View.VISIBLE);
        wallpaper = json.toJavaObject(WallpaperContentBean.class);
        ImageLoaderManager.loadImage(context, wallpaper.getPicture(), iv_sign_wallpaper, AndroidUtil.getScreenWidth(),
                ImageLoaderManager.BITMAP_TYPE_LIST_GAMEPIC);
        // getIntValue gives 0 when game_id is absent, which this code treats as no linked game.
        wallpaperGameId = json.getIntValue("game_id");
        if (wallpaperGameId != 0) {
            rl_sign_wallpaper_game.setVisibility(View.VISIBLE);
            tv_sign_wallpaper_game_title.setText(json.getString("game_title"));
            String description = json.getString("game_desc");
            // An empty game_desc falls back to the wallpaper's own description.
            tv_sign_wallpaper_game_desc.setText(TextUtils.isEmpty(description) ? wallpaper.getDescription() : description);
        } else {
            rl_sign_wallpaper_game.setVisibility(View.GONE);
        }
    }

    private void showMilk(JSONObject json) {
        // A missing section, a missing list and an empty list all hide the milk block the same
        // way.
        List<WallpaperMilkItemBean> list = json == null ? null : parseList(json, WallpaperMilkItemBean.class);
        if (list == null || list.isEmpty()) {
            ll_sign_milk_container.setVisibility(View.GONE);
            return;
        }
        ll_sign_milk_container.setVisibility(View.VISIBLE);
        // The section title replaces the layout's text only when it is non-empty; otherwise the
        // previous text stays.
        if (!TextUtils.isEmpty(json.getString("title"))) {
            tv_sign_milk_title.setText(json.getString("title"));
        }
        milkAdapter.setNewData(list);
    }

    /**
     * All three places are rewritten on each call, so places a shorter list does not reach are
     * reset. With two users, place 3 shows "--", a blank count and title, the placeholder avatar,
     * and id 0 so its tap is ignored. With no section at all, all three places are reset and
     * rankUrl becomes null.
     */
    private void showRank(JSONObject json) {
        JSONArray list = json == null ? null : json.getJSONArray("list");
        rankUrl = json == null ? null : json.getString("url");
        CircleImageView[] avatars = {iv_sign_rank_avatar_1, iv_sign_rank_avatar_2, iv_sign_rank_avatar_3};
        TextView[] names = {tv_sign_rank_name_1, tv_sign_rank_name_2, tv_sign_rank_name_3};
        TextView[] counts = {tv_sign_rank_count_1, tv_sign_rank_count_2, tv_sign_rank_count_3};
        TextView[] titles = {tv_sign_rank_title_1, tv_sign_rank_title_2, tv_sign_rank_title_3};
        for (int i = 0; i < 3; i++) {
            JSONObject user = list != null && i < list.size() ? list.getJSONObject(i) : null;
            rankUserIds[i] = user == null ? 0 : user.getIntValue("user_id");
            rankUserNames[i] = user == null ? null : user.getString("user_name");
            names[i].setText(user == null ? "--" : user.getString("user_name"));
            counts[i].setText(user == null ? "" : "已签到 " + user.getIntValue("count") + " 天");
            titles[i].setText(user == null || TextUtils.isEmpty(user.getString("title")) ? "" : user.getString("title"));
            if (user == null) {
                avatars[i].setImageResource(R.mipmap.ic_sign_avatar_unknow);
            } else {
                // The avatar is loaded at 48dp converted to pixels.
                ImageLoaderManager.loadImage(context, user.getString("user_avatar"), avatars[i], Utils.dip2px(48),
                        ImageLoaderManager.BITMAP_TYPE_USER_RANK_AVATAR);
            }
        }
    }

    private void showMoyu(JSONObject json) {
        List<ItemBean> list = json == null ? null : parseList(json, ItemBean.class);
        if (list == null || list.isEmpty()) {
            ll_sign_moyu_container.setVisibility(View.GONE);
            return;
        }
        ll_sign_moyu_container.setVisibility(View.VISIBLE);
        moyuTitle = json.getString("title");
        moyuTagId = json.getString("tag_id");
        if (!TextUtils.isEmpty(moyuTitle)) {
            tv_sign_moyu_title.setText(moyuTitle);
        }
        // The "all" link is shown only when there is a tag id to open.
        tv_sign_moyu_all.setVisibility(TextUtils.isEmpty(moyuTagId) ? View.GONE : View.VISIBLE);
        moyuAdapter.setNewData(list);
    }

    private void showGames(JSONObject json) {
        List<ItemBean> list = json == null ? null : parseList(json, ItemBean.class);
        if (list == null || list.isEmpty()) {
            ll_sign_game_container.setVisibility(View.GONE);
            return;
        }
        ll_sign_game_container.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(json.getString("title"))) {
            tv_sign_game_title.setText(json.getString("title"));
        }
        gameAdapter.setNewData(list);
    }

    /**
     * Returns null when the section has no "list" array, and callers treat that like an empty
     * list.
     */
    private static <T> List<T> parseList(JSONObject section, Class<T> clazz) {
        JSONArray list = section.getJSONArray("list");
        return list == null ? null : list.toJavaList(clazz);
    }

    /**
     * Opens one picture in the image pager, with its title; a missing object id is passed as -1.
     */
    private void showMilk(WallpaperMilkItemBean item) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(item.getImage());
        ArrayList<String> titles = new ArrayList<>();
        titles.add(item.getTitle());
        UIHelper.showImagePagerActivity(this, urls, titles, item.getObject_id() == null ? -1 : item.getObject_id());
    }

    @Override
    public void onClick(View v) {
        // The bundle is filled only for the moyu title, which passes the tag id and title to the
        // article list.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_sign_title_left:
                finish();
                break;
            case R.id.tv_sign_title_right:
                // A logged-out user is sent to login instead of the sign-in screen.
                if (BaseApplication.getInstance().isLogin()) {
                    startActivity(new Intent(context, SignActivity.class));
                } else {
                    UIHelper.showLoginActivity(this);
                }
                break;
            case R.id.tv_sign_unlogin:
                UIHelper.showLoginActivity(this);
                break;
            case R.id.iv_sign_about:
                Utils.toastShow(context, getString(R.string.sign_tips));
                break;
            case R.id.iv_sign_detail:
                UIHelper.showWebviewActivity(context, AppConfig.SIGN_DETAIL_URL);
                break;
            case R.id.tv_sign_wallpaper_all:
                UIHelper.showSimpleBack(context, SimpleBackPage.WALLPAPER_HISTORY, null);
                break;
            case R.id.iv_sign_wallpaper:
                // With no wallpaper loaded yet, or an empty picture url, the tap does nothing.
                if (wallpaper != null && !TextUtils.isEmpty(wallpaper.getPicture())) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(wallpaper.getPicture());
                    ArrayList<String> titles = new ArrayList<>();
                    titles.add(wallpaper.getDescription());
                    UIHelper.showImagePagerActivity(this, urls, titles, wallpaper.getWallpaper_id());
                }
                break;
            case R.id.rl_sign_wallpaper_game:
                if (wallpaperGameId != 0) {
                    UIHelper.showGameDetailActivity(context, wallpaperGameId);
                }
                break;
            case R.id.rl_sign_milk_title:
                UIHelper.showSimpleBack(context, SimpleBackPage.MILK_HISTORY, null);
                break;
            case R.id.rl_sign_rank_title:
                if (!TextUtils.isEmpty(rankUrl)) {
                    UIHelper.showWebviewActivity(context, rankUrl);
                }
                break;
            case R.id.ll_sign_rank_container_1:
                showRankUser(0);
                break;
            case R.id.ll_sign_rank_container_2:
                showRankUser(1);
                break;
            case R.id.ll_sign_rank_container_3:
                showRankUser(2);
                break;
            case R.id.rl_sign_moyu_title:
                if (!TextUtils.isEmpty(moyuTagId)) {
                    bundle.putString(TagArticleListFragment.TAG_IDS_KEY, moyuTagId);
                    bundle.putString(TagArticleListFragment.TAG_TITLE_KEY, moyuTitle);
                    UIHelper.showSimpleBack(context, SimpleBackPage.ARTICLE_BY_TAG_LIST, bundle);
                }
                break;
            case R.id.tv_sign_game_all:
                UIHelper.showSimpleBack(context, SimpleBackPage.GAME_UNSALE_LIST, null);
                break;
        }
    }

    /**
     * place is 0 to 2, matching the three rank containers; a place with id 0 (no user) ignores the
     * tap.
     */
    private void showRankUser(int place) {
        if (rankUserIds[place] != 0) {
            UIHelper.showOtherPersonalActivity(context, rankUserIds[place], rankUserNames[place]);
        }
    }
}
