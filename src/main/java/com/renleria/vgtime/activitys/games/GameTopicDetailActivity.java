package com.renleria.vgtime.activitys.games;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import com.renleria.vgtime.adapter.GameTopicDetailInnerAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.bean.games.GameTopicListFilterItemBean;
import com.renleria.vgtime.bean.games.GameTopicListItemBean;
import com.renleria.vgtime.fragments.GameTopicDetailAwardListFragment;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.util.List;

import api.http.HttpApi;
import app.config.AppConstants;
import json.JsonObject;
import json.JsonUtils;

/**
 * One game topic (GAME_TOPIC_TYPE 0): its cover, its text and its games page by page, narrowed
 * by the topic's filter entries (筛选); or one award (type 1): the games that won it
 * (GameTopicDetailAwardListFragment). TOPIC_ID is the topic's or the award's id. A topic's cover,
 * title and filters come with its first page, unless the opener passed the topic as
 * GAME_TOPIC_FILTER_BEAN; then its filters (and the one selected) are used.
 */
public class GameTopicDetailActivity extends BaseSwipeBackActivity {

    public static final String EXTRA_TOPIC_ID = "TOPIC_ID";
    public static final String EXTRA_GAME_TOPIC_TYPE = "GAME_TOPIC_TYPE";
    public static final String EXTRA_GAME_TOPIC_FILTER_BEAN = "GAME_TOPIC_FILTER_BEAN";

    /**
     * GAME_TOPIC_TYPE of an award.
     */
    public static final int TYPE_AWARD = 1;

    private int topicId;
    private int topicType;
    /**
     * The topic whose filter entries the filter popup offers.
     */
    private GameTopicListItemBean filterBean;

    private ImageView iv_game_topic_cover;
    private TextView tv_game_topic_remarker;
    private View ll_game_topic_header;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_topic_detail;
    }

    @Override
    public void initData() {
        topicId = getIntent().getIntExtra(EXTRA_TOPIC_ID, 0);
        topicType = getIntent().getIntExtra(EXTRA_GAME_TOPIC_TYPE, 0);
        filterBean = (GameTopicListItemBean) getIntent().getSerializableExtra(EXTRA_GAME_TOPIC_FILTER_BEAN);
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true)
                        ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night,
                0, topicType == TYPE_AWARD ? "奖项" : "游戏专题", null, null);
        tvTitleRight.setText("筛选");
        tvTitleRight.setOnClickListener(this);
        ll_game_topic_header = findViewById(R.id.ll_game_topic_header);
        iv_game_topic_cover = (ImageView) findViewById(R.id.iv_game_topic_cover);
        tv_game_topic_remarker = (TextView) findViewById(R.id.tv_game_topic_remarker);
        ll_game_topic_header.setVisibility(View.GONE);
        if (filterBean != null) {
            showTopic(filterBean);
        }

        // After a restart the fragment manager has put the list back already.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_game_topic_content) == null) {
            Fragment fragment = topicType == TYPE_AWARD
                    ? GameTopicDetailAwardListFragment.newInstance(topicId)
                    : GameListFragment.newInstance(topicId, getSelectedFilterId());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_game_topic_content, fragment)
                    .commit();
        }
    }

    /**
     * The topic as its first page brought it. Its filters are taken unless the opener gave some.
     */
    public void setTopic(GameTopicListItemBean topic) {
        if (filterBean == null || filterBean.getFilter_list() == null || filterBean.getFilter_list().isEmpty()) {
            filterBean = topic;
        }
        showTopic(topic);
    }

    private void showTopic(GameTopicListItemBean topic) {
        if (!TextUtils.isEmpty(topic.getTitle())) {
            tvTitle.setText(topic.getTitle());
        }
        boolean hasCover = !TextUtils.isEmpty(topic.getCover());
        boolean hasRemarker = !TextUtils.isEmpty(topic.getRemarker());
        ll_game_topic_header.setVisibility(hasCover || hasRemarker ? View.VISIBLE : View.GONE);
        iv_game_topic_cover.setVisibility(hasCover ? View.VISIBLE : View.GONE);
        if (hasCover) {
            ImageLoaderManager.loadImage(this, topic.getCover(), iv_game_topic_cover,
                    AndroidUtil.getScreenWidth(), ImageLoaderManager.BITMAP_TYPE_GAME_TOPIC);
        }
        tv_game_topic_remarker.setVisibility(hasRemarker ? View.VISIBLE : View.GONE);
        tv_game_topic_remarker.setText(hasRemarker ? topic.getRemarker() : "");
        // The filter button is there only for a topic that has filter entries.
        tvTitleRight.setVisibility(filterBean != null && filterBean.getFilter_list() != null
                && !filterBean.getFilter_list().isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The id of the selected filter entry, 0 (no filter) when none is selected.
     */
    private int getSelectedFilterId() {
        if (filterBean != null && filterBean.getFilter_list() != null) {
            for (GameTopicListFilterItemBean item : filterBean.getFilter_list()) {
                if (item.getSelected()) {
                    return item.getObject_id();
                }
            }
        }
        return 0;
    }

    /**
     * The tapped filter entry becomes the only selected one, and the games load again with it.
     */
    private void onFilterSelected(int position) {
        List<GameTopicListFilterItemBean> filters = filterBean.getFilter_list();
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).setSelected(i == position);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_game_topic_content);
        if (fragment instanceof GameListFragment) {
            ((GameListFragment) fragment).filterId = filters.get(position).getObject_id();
            ((GameListFragment) fragment).refresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_right && filterBean != null) {
            DialogUtils.showGameTopicFilterDialog(this, tvTitleRight, filterBean,
                    (adapter, view, position) -> onFilterSelected(position));
        }
    }

    /**
     * The games of a game topic under one filter entry, page by page. Its first page also brings
     * the topic (title, cover, remarker, filter_list) to the screen. A tap opens the game.
     */
    public static class GameListFragment extends BaseListFragment<ItemGameBean> {
        public static final String TOPIC_ID_KEY = "EXTRA_TOPIC_ID";
        public static final String FILTER_ID_KEY = "EXTRA_FILTER_ID";

        public int topicId;
        /**
         * The filter entry the games are narrowed by, 0 for none.
         */
        public int filterId;

        public static GameListFragment newInstance(int topicId, int filterId) {
            GameListFragment fragment = new GameListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(TOPIC_ID_KEY, topicId);
            bundle.putInt(FILTER_ID_KEY, filterId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void initView(View view) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                topicId = arguments.getInt(TOPIC_ID_KEY);
                filterId = arguments.getInt(FILTER_ID_KEY);
            }
        }

        @Override
        protected BaseRecyclerAdapter<ItemGameBean> createAdapter() {
            GameTopicDetailInnerAdapter adapter = new GameTopicDetailInnerAdapter(activity, dataList);
            adapter.setOnItemClickListener(this);
            return adapter;
        }

        @Override
        public void onItemClick(View view, int position) {
            if (position >= 0 && position < dataList.size()) {
                UIHelper.showGameDetailActivity(activity, dataList.get(position).getId());
            }
        }

        @Override
        protected void loadData() {
            // No platform is chosen on this screen: platform 0 is every platform.
            HttpApi.getFilterTopicPage(this, topicId, filterId, 0, page, PAGE_SIZE, this::onPageLoaded, e -> {
                Utils.toastShow(e.getErrorMessage());
                setLoadState(2);
            });
        }

        /**
         * The page is the topic with its games under "list".
         */
        private void onPageLoaded(ServerBaseBean bean) {
            if (bean.getCode() == 200) {
                JsonObject data = JsonUtils.parseObject(JsonUtils.toJsonString(bean.getData()));
                if (page == 1 && activity instanceof GameTopicDetailActivity) {
                    ((GameTopicDetailActivity) activity).setTopic(data.toJavaObject(GameTopicListItemBean.class));
                }
                onDataLoaded(JsonUtils.parseArray(JsonUtils.toJsonString(data.get("list")), ItemGameBean.class), bean.getHas_more());
            } else {
                Utils.toastShow(bean.getDisplay_message());
                setLoadState(2);
            }
        }
    }
}
