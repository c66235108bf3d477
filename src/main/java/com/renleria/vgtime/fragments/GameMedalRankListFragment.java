/*
 * Shows the medal ranking for one game as a paged list, filtered by an order mode and a server
 * index chosen from two drop-down panels. loadData sends page, orderMode, serverIndex and the game
 * id from the arguments to ClubApi.getMedalRankList, and the reply comes back as a message to
 * RankHandler. On success the handler parses the reply into rank items for onDataLoaded; any other
 * reply only sets a load state. onClick drives the panels: tapping a header opens or closes its
 * panel and clears the other panel's expanded state. Picking an option stores the new value,
 * updates the header text and re-clicks the header, so the panel closes and refresh is called.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.games.PsnGameMedalListActivity;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import com.renleria.vgtime.adapter.GameMedalRankAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.PsnGameMedalRankItem;
import com.renleria.vgtime.util.Utils;
import api.ClubApi;

import java.lang.ref.WeakReference;

public class GameMedalRankListFragment extends BaseListFragment<PsnGameMedalRankItem>{

    /**
     * initViews makes this bar visible. The other filter views are found by id in initViews rather
     * than bound here.
     */
    @BindView(R.id.layout_filter)
    LinearLayout ll_filter;

    /**
     * Read from the psnGameIdExtra argument in initViews, defaulting to 0, and passed unchanged on
     * every getMedalRankList call.
     */
    private int listType;              //游戏 ID
    /**
     * Either 0 or 1, set by the two order options; it also decides which option appears selected
     * when the order panel opens.
     */
    private int orderMode = 0;         //排序方式
    /**
     * Ranges from 0 to 5, one value per server option; any value outside 1..5 shows the
     * all-servers option as selected when the panel opens.
     */
    private int serverIndex = 0;       //服务器方式
    private TextView orderText;
    private ImageView orderArrow;
    private RelativeLayout orderLayout;
    private TextView serverText;
    private ImageView serverArrow;
    private RelativeLayout serverLayout;
    /**
     * True while the matching panel is open. onClick flips it on each header tap, and resetArrow
     * clears the other flag, so at most one of the two is true after any header click.
     */
    private boolean orderExpanded = false;
    private boolean serverExpanded = false;
    private LinearLayout orderContainer;
    private LinearLayout serverContainer;
    private TextView orderPlatinumText;
    private TextView orderPlatinumFastText;
    private TextView serverAllText;
    private TextView serverCnText;
    private TextView serverHkText;
    private TextView serverJapanText;
    private TextView serverUsaText;
    private TextView serverUsText;

    /**
     * Created in initViews, and in loadData if it is still null; each run of initViews replaces it
     * with a new handler.
     */
    RankHandler handler;

    /**
     * Static and holding only a WeakReference, so queued replies don't keep a destroyed fragment
     * alive. Messages that arrive after the fragment is detached or collected are dropped.
     */
    static class RankHandler extends Handler{
        private WeakReference<GameMedalRankListFragment> fragmentRef;

        public RankHandler(GameMedalRankListFragment view){
            fragmentRef = new WeakReference<GameMedalRankListFragment>(view);
        }

        @Override
        public void handleMessage(Message msg){
            GameMedalRankListFragment fragment = fragmentRef.get();
            if(fragment==null||!fragment.isAdded())return;
            switch (msg.what) {
                // Case 1 matches the what value that loadData passes to getMedalRankList, and
                // msg.obj is expected to hold the reply's JSON text.
                case 1:
                    ServerBaseBean itemData = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // Only retcode 200 counts as success; its data field is parsed as an array of
                    // rank items. Any other code sets load state 2 and shows the server's message
                    // only if the fragment is visible.
                    if(itemData.getRetcode()== 200)
                        fragment.onDataLoaded(JSON.parseArray(itemData.getData().toString(),PsnGameMedalRankItem.class));
                    else {
                        fragment.setLoadState(2);
                        if(fragment.isVisibleToUser)
                            Utils.toastShow(fragment,itemData.getMessage());
                    }
                    break;
                // 10001 only changes the load state. 10002 and 10003 share one path, which shows a
                // generic error toast when the fragment is visible and then sets load state 2.
                case 10001:
                    fragment.setLoadState(1);
                    break;
                case 10002:
                case 10003:
                    if(fragment.isVisibleToUser){
                        Utils.toastShow(fragment,fragment.getString(R.string.server_error));
                    }
                    fragment.setLoadState(2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the game id under psnGameIdExtra so initViews can read it back from the arguments.
     */
    public static GameMedalRankListFragment newInstance(int game_id) {
        GameMedalRankListFragment fragment = new GameMedalRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PsnGameMedalListActivity.psnGameIdExtra, game_id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Rows come from the base class's dataList, and item taps go to onItemClick, which does
        // nothing.
        GameMedalRankAdapter adapter = new GameMedalRankAdapter(dataList, activity);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_onsale_list;
    }

    @Override
    protected void loadData() {
        // Creating the handler on demand means a load always has a handler to reply to, even if it
        // runs before initViews.
        if(handler==null)
            handler = new RankHandler(this);
        // The reply arrives as message what 1 and is handled by case 1 in RankHandler.
        ClubApi.getMedalRankList(page, orderMode, serverIndex, listType, handler, 1);
    }

    @Override
    public void initViews(View view) {
        handler = new RankHandler(this);
        // getArguments() must be non-null here, which holds when the fragment was built through
        // newInstance.
        listType = getArguments().getInt(PsnGameMedalListActivity.psnGameIdExtra, 0);
        ll_filter.setVisibility(View.VISIBLE);
        // Each clickable filter view uses this fragment as its listener, so every tap on the
        // filters ends in onClick.
        orderLayout = (RelativeLayout) view.findViewById(R.id.rl_psnrank_order);
        orderLayout.setOnClickListener(this);
        orderArrow = (ImageView) view.findViewById(R.id.iv_psnrank_order_arrow);
        orderText = (TextView) view.findViewById(R.id.tv_psnrank_order);
        serverLayout = (RelativeLayout) view.findViewById(R.id.rl_psnrank_server);
        serverLayout.setOnClickListener(this);
        serverArrow = (ImageView) view.findViewById(R.id.iv_psnrank_server_arrow);
        serverText = (TextView) view.findViewById(R.id.tv_psnrank_server);
        orderContainer = (LinearLayout) view.findViewById(R.id.ll_medal_order_container);
        // The open panels are clickable too and share their header's case, so tapping a panel
        // outside its options closes it.
        orderContainer.setOnClickListener(this);
        orderPlatinumText = (TextView) view.findViewById(R.id.tv_psnrank_order_platinum);
        orderPlatinumText.setOnClickListener(this);
        orderPlatinumFastText = (TextView) view.findViewById(R.id.tv_psnrank_order_platinum_fast);
        orderPlatinumFastText.setOnClickListener(this);
        serverContainer = (LinearLayout) view.findViewById(R.id.ll_medal_server_container);
        serverContainer.setOnClickListener(this);
        serverAllText = (TextView) view.findViewById(R.id.tv_psnrank_server_all);
        serverAllText.setOnClickListener(this);
        serverCnText = (TextView) view.findViewById(R.id.tv_psnrank_server_cn);
        serverCnText.setOnClickListener(this);
        serverHkText = (TextView) view.findViewById(R.id.tv_psnrank_server_hk);
        serverHkText.setOnClickListener(this);
        serverJapanText = (TextView) view.findViewById(R.id.tv_psnrank_server_japan);
        serverJapanText.setOnClickListener(this);
        serverUsaText = (TextView) view.findViewById(R.id.tv_psnrank_server_usa);
        serverUsaText.setOnClickListener(this);
        serverUsText = (TextView) view.findViewById(R.id.tv_psnrank_server_us);
        serverUsText.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View v, int pos) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_psnrank_order:
            case R.id.ll_medal_order_container:
                // Closing sets the arrow to point down, hides both panels and calls refresh().
                // Opening sets the arrow to point up, shows only the order panel and marks the
                // option that matches orderMode; it never calls refresh().
                if (orderExpanded) {
                    orderExpanded = false;
                    // The day-mode flag defaults to true, so the day drawables are used when it
                    // has never been set.
                    if(BaseApplication.get(AppConstants.KEY_DAY_MODE, true))
                        orderArrow.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    else
                        orderArrow.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    showContainer(0);
                    refresh();
                } else {
                    orderExpanded = true;
                    if(BaseApplication.get(AppConstants.KEY_DAY_MODE, true))
                        orderArrow.setImageResource(R.drawable.ic_game_arrowup_selector);
                    else
                        orderArrow.setImageResource(R.drawable.ic_game_arrowup_selector_night);
                    showContainer(1);
                    if (orderMode == 0) {
                        orderPlatinumText.setSelected(true);
                        orderPlatinumFastText.setSelected(false);
                    } else {
                        orderPlatinumText.setSelected(false);
                        orderPlatinumFastText.setSelected(true);
                    }
                }
                // Runs on both open and close, so the order header stays marked from the first tap
                // on. resetArrow(2) then only clears serverExpanded, since showContainer has
                // already hidden the server panel.
                setOrderSelected(true);
                resetArrow(2);
                break;
            case R.id.rl_psnrank_server:
            case R.id.ll_medal_server_container:
                if (serverExpanded) {
                    serverExpanded = false;
                    if(BaseApplication.get(AppConstants.KEY_DAY_MODE, true))
                        serverArrow.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    else
                        serverArrow.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    showContainer(0);
                    refresh();
                } else {
                    serverExpanded = true;
                    if(BaseApplication.get(AppConstants.KEY_DAY_MODE, true))
                        serverArrow.setImageResource(R.drawable.ic_game_arrowup_selector);
                    else
                        serverArrow.setImageResource(R.drawable.ic_game_arrowup_selector_night);
                    showContainer(2);
                    // Marks exactly one server option as selected. For example, serverIndex 3
                    // selects tv_psnrank_server_japan and clears the other five; any value not in
                    // 1..5 falls to default and selects the all-servers option.
                    switch (serverIndex) {
                        case 1:
                            serverAllText.setSelected(false);
                            serverCnText.setSelected(true);
                            serverHkText.setSelected(false);
                            serverJapanText.setSelected(false);
                            serverUsaText.setSelected(false);
                            serverUsText.setSelected(false);
                            break;
                        case 2:
                            serverAllText.setSelected(false);
                            serverCnText.setSelected(false);
                            serverHkText.setSelected(true);
                            serverJapanText.setSelected(false);
                            serverUsaText.setSelected(false);
                            serverUsText.setSelected(false);
                            break;
                        case 3:
                            serverAllText.setSelected(false);
                            serverCnText.setSelected(false);
                            serverHkText.setSelected(false);
                            serverJapanText.setSelected(true);
                            serverUsaText.setSelected(false);
                            serverUsText.setSelected(false);
                            break;
                        case 4:
                            serverAllText.setSelected(false);
                            serverCnText.setSelected(false);
                            serverHkText.setSelected(false);
                            serverJapanText.setSelected(false);
                            serverUsaText.setSelected(true);
                            serverUsText.setSelected(false);
                            break;
                        case 5:
                            serverAllText.setSelected(false);
                            serverCnText.setSelected(false);
                            serverHkText.setSelected(false);
                            serverJapanText.setSelected(false);
                            serverUsaText.setSelected(false);
                            serverUsText.setSelected(true);
                            break;
                        default:
                            serverAllText.setSelected(true);
                            serverCnText.setSelected(false);
                            serverHkText.setSelected(false);
                            serverJapanText.setSelected(false);
                            serverUsaText.setSelected(false);
                            serverUsText.setSelected(false);
                            break;
                    }
                }
                setServerSelected(true);
                resetArrow(1);
                break;
            // The option is visible only while its panel is open, so performClick on the header
            // takes the closing branch: the panel hides and refresh() is called after the new
            // orderMode is already set.
            case R.id.tv_psnrank_order_platinum:
                orderMode = 0;
                orderText.setText("白金获得时间");
                orderLayout.performClick();
                break;
            case R.id.tv_psnrank_order_platinum_fast:
                orderMode = 1;
                orderText.setText("完美耗时最短");
                orderLayout.performClick();
                break;
            // Same pattern for servers: tapping tv_psnrank_server_hk sets serverIndex to 2, and
            // the next loadData sends that value to getMedalRankList.
            case R.id.tv_psnrank_server_all:
                serverIndex = 0;
                serverText.setText("全部区服");
                serverLayout.performClick();
                break;
            case R.id.tv_psnrank_server_cn:
                serverIndex = 1;
                serverText.setText("国服");
                serverLayout.performClick();
                break;
            case R.id.tv_psnrank_server_hk:
                serverIndex = 2;
                serverText.setText("港服");
                serverLayout.performClick();
                break;
            case R.id.tv_psnrank_server_japan:
                serverIndex = 3;
                serverText.setText("日服");
                serverLayout.performClick();
                break;
            case R.id.tv_psnrank_server_usa:
                serverIndex = 4;
                serverText.setText("美服");
                serverLayout.performClick();
                break;
            case R.id.tv_psnrank_server_us:
                serverIndex = 5;
                serverText.setText("英服");
                serverLayout.performClick();
                break;
        }
    }

    /**
     * 0 hides both panels, 1 shows only the order panel and 2 shows only the server panel; any
     * other value leaves visibility unchanged.
     */
    private void showContainer(int type) {
        switch (type) {
            case 0: //收起
                orderContainer.setVisibility(View.GONE);
                serverContainer.setVisibility(View.GONE);
                break;
            case 1: //排序
                orderContainer.setVisibility(View.VISIBLE);
                serverContainer.setVisibility(View.GONE);
                break;
            case 2: //服务器
                orderContainer.setVisibility(View.GONE);
                serverContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Marks the header text and its arrow together; every call in this class passes true.
     */
    private void setOrderSelected(boolean selected) {
        orderText.setSelected(selected);
        orderArrow.setSelected(selected);
    }

    private void setServerSelected(boolean selected) {
        serverText.setSelected(selected);
        serverArrow.setSelected(selected);
    }

    /**
     * Collapses the other panel's state: type 1 clears orderExpanded and type 2 clears
     * serverExpanded, turning that arrow down only if it was up. It never changes panel
     * visibility, which showContainer handles.
     */
    private void resetArrow(int type) {
        switch (type) {
            case 1:
                if (orderExpanded) {
                    orderExpanded = false;
                    if(BaseApplication.get(AppConstants.KEY_DAY_MODE, true))
                        orderArrow.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    else
                        orderArrow.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                }
                break;
            case 2:
                if (serverExpanded) {
                    serverExpanded = false;
                    if(BaseApplication.get(AppConstants.KEY_DAY_MODE, true))
                        serverArrow.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    else
                        serverArrow.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                }
                break;
        }
    }

}
