/*
 * Shows one game's strategy set as group header rows, each followed by its entry rows, either as a
 * full page or in a side drawer (slide mode). onCreate reads the game id, the current post and the
 * mode from the arguments. loadData fetches the whole set in one request, and onDetailResponse
 * stores the share data, title, type and collected flag, flattens the groups into rows and scrolls
 * to the current post. Outside slide mode, initView adds share and collect buttons to the host's
 * title bar. The collect button sends a reaction request, and handleCollectResult uses the answer
 * to flip isCollected and its icon.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.activitys.ArticleDetailActivity;
import com.renleria.vgtime.adapter.GameStrategySetListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameStrategyBean;
import com.renleria.vgtime.bean.games.GameStrategyGroupShareBean;
import com.renleria.vgtime.bean.games.GameSubjectItemBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.SignUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.http.HttpApi;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import api.exception.ApiException;
import json.JsonObject;
import json.JsonUtils;

public class GameStrategySetFragment extends BaseListFragment2<GameStrategySetListAdapter.ListItem, BaseViewHolder> {
    /**
     * Argument keys read in onCreate; when a key is absent the ids default to -1 and the slide
     * flag to false.
     */
    public static String GAME_ID_KEY = "game_id";
    public static String POST_ID_KEY = "post_id";
    public static String IS_SLIDE_KEY = "is_slide";
    /**
     * Object id of the post being read: its row is scrolled to after loading, tapping it does
     * nothing, and it is passed to the adapter and the share dialog.
     */
    public int postId;
    public int gameId;
    /**
     * Collected state as last reported by the server; only onDetailResponse or a code-200 answer
     * in handleCollectResult changes it.
     */
    public boolean isCollected = false;
    public boolean isSlide = false;
    public List<GameStrategySetListAdapter.ListItem> items = new ArrayList<>();
    /**
     * shareBean, title and type stay unset until onDetailResponse finds their keys; share does
     * nothing while shareBean is null, and collect refuses while title is empty.
     */
    public GameStrategyGroupShareBean shareBean;
    public String title;
    public int type;
    /**
     * Assigned only outside slide mode, in initView; every icon update on it comes from that
     * mode's buttons or sits behind an !isSlide check.
     */
    public TextView collectView;

    public GameStrategySetFragment() {

    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments gameId is -1, and loadData then sends no request.
        gameId = args == null ? -1 : args.getInt(GAME_ID_KEY, -1);
        postId = args == null ? -1 : args.getInt(POST_ID_KEY, -1);
        isSlide = args != null && args.getBoolean(IS_SLIDE_KEY, false);
    }

    @Override
    public int getLayoutId() {
        // Slide mode uses its own drawer layout; otherwise the base class chooses the layout.
        return isSlide ? R.layout.fragment_game_strategy_slide_list : super.getLayoutId();
    }

    @Override public void initView(final View view) {
        if (!isSlide) {
            // Both buttons belong to the host activity's title bar, not to this fragment's view,
            // so they are looked up on activity.
            final TextView shareView = activity.findViewById(R.id.tv_title_right);
            collectView = activity.findViewById(R.id.tv_title_right_close_placeholder);
            shareView.setVisibility(View.VISIBLE);
            collectView.setVisibility(View.VISIBLE);
            Drawable drawable = ColorUtils.getDrawable(activity, R.drawable.src_title_share_selector);
            // setCompoundDrawables draws nothing without bounds, so each icon is sized to its
            // minimum width and height before it is attached; every icon swap below repeats this.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shareView.setCompoundDrawables(null, null, drawable, null);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Taps are ignored until onDetailResponse has supplied share data.
                    if (shareBean == null) {
                        return;
                    }
                    DialogUtils.share(activity, shareBean.getTitle(), shareBean.getContent(), shareBean.getUrl(), shareBean.getCover(), postId, 110, shareBean);
                }
            });

            Drawable drawable_collect = ColorUtils.getDrawable(activity, R.drawable.src_title_collect_selector);
            drawable_collect.setBounds(0, 0, drawable_collect.getMinimumWidth(), drawable_collect.getMinimumHeight());
            collectView.setCompoundDrawables(null, null, drawable_collect, null);
            collectView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Collecting needs the title from the server, so a failed or unfinished load
                    // blocks it with a toast.
                    if (TextUtils.isEmpty(title)) {
                        Utils.toastShow("内容暂时无法收藏");
                        return;
                    }
                    if (BaseApplication.getInstance().isLogin()) {
                        // Removing a collection asks for confirmation first; adding one sends the
                        // request at once.
                        if (isCollected) {
                            DialogUtils.showConfirmDialog(activity, "确认取消收藏？", new MaterialDialog.SingleButtonCallback() {

                                private void onResponse(ServerBaseBean response) {
                                    handleCollectResult(response);
                                }

                                @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // isCollected has not changed yet, so the icon is redrawn for
                                    // the current state until handleCollectResult receives the
                                    // server's answer.
                                    if (isCollected) {
                                        Drawable drawable = ColorUtils.getDrawable(activity, R.drawable.src_title_collected_selector);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        collectView.setCompoundDrawables(null, null, drawable, null);
                                    } else {
                                        Drawable drawable = ColorUtils.getDrawable(activity, R.drawable.src_title_collect_selector);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        collectView.setCompoundDrawables(null, null, drawable, null);
                                    }
                                    // The request carries the wanted state, the opposite of
                                    // isCollected (false here, so removal), for this game and the
                                    // server-given type; the answer reaches handleCollectResult
                                    // through onResponse.
                                    HttpApi.setReactionState(activity, !isCollected, gameId, type, response -> onResponse(response));
                                    new SignUtils(activity).sign();
                                }
                            });
                        } else {
                            Drawable drawable = ColorUtils.getDrawable(activity, R.drawable.src_title_collect_selector);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            collectView.setCompoundDrawables(null, null, drawable, null);
                            // isCollected is false on this branch, so true is sent to add the
                            // collection; the plain icon stays until the answer arrives.
                            HttpApi.setReactionState(activity, !isCollected, gameId, type, response -> handleCollectResult(response));
                            new SignUtils(activity).sign();
                        }
                    } else {
                        // When not logged in, the login screen opens instead and no request is
                        // sent.
                        UIHelper.showLoginActivity(activity);
                    }
                }
            });
        }
    }

    public int getGameId() {
        return gameId;
    }

    public String getTitle2() {
        return title;
    }

    /**
     * Applies the answer to a collect request. Code 200 flips isCollected and shows the matching
     * icon; any other code keeps the state and redraws its icon. The server message is shown as a
     * toast either way. For example, isCollected true with code 200 becomes false with the plain
     * collect icon.
     */
    public final void handleCollectResult(ServerBaseBean response) {
        if (response.getCode() == 200) {
            if (isCollected) {
                isCollected = false;
                Drawable drawableCollect = ColorUtils.getDrawable(activity, R.drawable.src_title_collect_selector);
                drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
                collectView.setCompoundDrawables(null, null, drawableCollect, null);
            } else {
                isCollected = true;
                Drawable drawableCollect = ColorUtils.getDrawable(activity, R.drawable.src_title_collected_selector);
                drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
                collectView.setCompoundDrawables(null, null, drawableCollect, null);
            }
        } else {
            if (isCollected) {
                Drawable drawableCollect = ColorUtils.getDrawable(activity, R.drawable.src_title_collected_selector);
                drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
                collectView.setCompoundDrawables(null, null, drawableCollect, null);
            } else {
                Drawable drawableCollect = ColorUtils.getDrawable(activity, R.drawable.src_title_collect_selector);
                drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
                collectView.setCompoundDrawables(null, null, drawableCollect, null);
            }
        }
        Utils.toastShow(response.getDisplay_message());
    }

    @Override public BaseQuickAdapter<GameStrategySetListAdapter.ListItem, BaseViewHolder> createAdapter() {
        // Builder(1) pins rows of view type 1 as sticky headers while the list scrolls, with no
        // divider drawn.
        recyclerView.addItemDecoration(new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(1).enableDivider(false).create());
        // postId goes to the adapter along with the items list.
        return new GameStrategySetListAdapter(postId, items);
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GameStrategySetListAdapter.ListItem item = (GameStrategySetListAdapter.ListItem) adapter.getData().get(position);
        // Header rows have no subject, and the current post is already open, so taps on either do
        // nothing.
        if (item.subject != null && item.subject.getObject_id() != postId) {
            if (isSlide) {
                // In slide mode inside ArticleDetailActivity, an open drawer is closed before the
                // new article opens.
                if (activity instanceof ArticleDetailActivity && (((ArticleDetailActivity) activity)).dl_main.isDrawerOpen(((ArticleDetailActivity) activity).ll_strategy_slide_container)) {
                    ((ArticleDetailActivity) activity).dl_main.closeDrawers();
                }
            }
            UIHelper.showArticleDetailActivity(activity, item.subject.getObject_id());
        }
    }

    @Override
    public void loadData() {
        // -1 means no game id came with the arguments, so nothing is requested.
        if (gameId != -1) {
            // Success goes to onDetailResponse; failures go to an error handler that holds this
            // fragment.
            HttpApi.getGameTags(this, gameId, response -> onDetailResponse(response), new GameStrategySetErrorHandler(this));
        }
    }

    public final void onDetailResponse(ServerBaseBean response) {
        if (response.getCode() == 200) {
            // data is turned into a JSON string and parsed again as an object; sub_list holds the
            // groups, each with a title and its entries.
            JsonObject listResult = JsonUtils.parseObject(JsonUtils.toJsonString(response.getData()));
            List<GameStrategyBean> gameStrategyList = JsonUtils.parseArray(JsonUtils.toJsonString(listResult.get("sub_list")), GameStrategyBean.class);
            // Each optional field is set only when its key is present, so a missing key leaves the
            // earlier value in place.
            if (listResult.containsKey("share_object")) {
                shareBean = listResult.getObject("share_object", GameStrategyGroupShareBean.class);
            }
            if (listResult.containsKey("title")) {
                title = listResult.getString("title");
            }
            if (listResult.containsKey("is_collected")) {
                isCollected = listResult.getBooleanValue("is_collected");
            }
            if (listResult.containsKey("type")) {
                type = listResult.getIntValue("type");
            }

            if (activity instanceof SimpleBackActivity) {
                // The host title becomes the set title plus a fixed suffix; an empty title leaves
                // the host title unchanged.
                if (!TextUtils.isEmpty(title)) {
                    ((SimpleBackActivity) activity).setTitleText(title + " 攻略集");
                }
            }

            // The whole set arrives in one response, so the data is added with no further pages. A
            // null or empty "sub_list" takes the setLoadState(2) branch instead.
            if (gameStrategyList != null && gameStrategyList.size() != 0) {
                setListData(flattenStrategyList(gameStrategyList), false);
                // Scroll to the current post; once found, the search stops
                for (int i = 0; i < items.size(); i++) {
                    // Only entry rows (itemType 0) carry a subject to compare; the null check on
                    // the layout manager guards the cast below.
                    if (items.get(i).itemType == 0 && postId == items.get(i).subject.getObject_id() && recyclerView.getLayoutManager() != null) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            } else {
                setLoadState(2);
            }

            // Analytics and the title-bar icon exist only outside slide mode; the event value
            // joins id and title, so gameId 12 with title Foo gives 12-Foo.
            if (!isSlide) {
                Map<String, String> map = new HashMap();
                map.put("game_title", gameId + "-" + title);
                MobclickAgent.onEvent(activity, "strategy_group", map);
                // Now that is_collected is known, the collect icon is set to match it.
                if (isCollected) {
                    Drawable drawableCollect = ColorUtils.getDrawable(activity, R.drawable.src_title_collected_selector);
                    drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
                    collectView.setCompoundDrawables(null, null, drawableCollect, null);
                } else {
                    Drawable drawableCollect = ColorUtils.getDrawable(activity, R.drawable.src_title_collect_selector);
                    drawableCollect.setBounds(0, 0, drawableCollect.getMinimumWidth(), drawableCollect.getMinimumHeight());
                    collectView.setCompoundDrawables(null, null, drawableCollect, null);
                }
            }
        } else {
            // A non-200 code shows the server message and sets load state 2, the same state used
            // for an empty set.
            Utils.toastShow(response.getDisplay_message());
            setLoadState(2);
        }

    }

    /**
     * Turns groups into rows: a header row with each group's title, then one row per entry, in
     * order. Group A with two entries and group B with one give five rows: A, a1, a2, B, b1. A
     * null or empty input returns an empty list, and each group's getList() must not be null.
     */
    public static List<GameStrategySetListAdapter.ListItem> flattenStrategyList(List<GameStrategyBean> list) {
        List<GameStrategySetListAdapter.ListItem> arrayList = new ArrayList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(new GameStrategySetListAdapter.ListItem(list.get(i).getTitle()));
                for (int j = 0; j < list.get(i).getList().size(); j++) {
                    arrayList.add(new GameStrategySetListAdapter.ListItem(list.get(i).getList().get(j)));
                }
            }
        }
        return arrayList;
    }

    /**
     * When the request fails, the error message is shown and load state 2 is set.
     */
    private void onDetailError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    /**
     * Static entry point that lets the error handler reach the private onDetailError.
     */
    public static void handleDetailError(GameStrategySetFragment fragment, ApiException e) {
        fragment.onDetailError(e);
    }

    @Override
    public void initList() {
        super.initList();
        if (isSlide) {
            // Load-more is switched on only outside slide mode.
            listAdapter.setEnableLoadMore(false);
        } else {
            listAdapter.setEnableLoadMore(true);
        }
    }
}
