/*
 * Shows one timeline list whose type comes from the "type" argument. loadData chooses a request by
 * type, and the responses come back as Messages to messageHandler, which parses the JSON and
 * either passes rows to onDataLoaded or sets a load state. Type 2 also fetches club tags (message
 * 6) and shows them as a single-select tag bar. Type 5 builds three fixed chips that set
 * filterState. Both selectedTagId and filterState are read by loadData on every refresh. While the
 * fragment is started, a broadcast receiver reloads the list on ACTION_REFRESH.
 */
package com.renleria.vgtime.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renleria.vgtime.AppConfig;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.BaseListAdapter;
import adapter.CommonListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.bean.timeline.TimeLineClubTagBean;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import api.TimeLineRequests;
import recycler.ListRecyclerAdapter;

public class TimeLineListFragment extends BaseListFragment<CommonListBean> {
    /**
     * Read from the arguments in initView, so instances must come from newInstance. Without
     * arguments, getArguments returns null and initView fails.
     */
    protected int listType;
    protected Bundle arguments;
    private TextView allFilterView;
    private TextView unsolvedFilterView;
    private TextView solvedFilterView;
    private LinearLayout filterLayout;
    private View clubLine;
    private List<TimeLineClubTagBean> clubTags = new ArrayList<>();
    /**
     * Null means no tag filter. Only sent for list types other than 1 and 3.
     */
    private String selectedTagId;
    private String selectedTagName;
    @BindView(R.id.layout_club_filter)
    LinearLayout ll_club_filter;
    /**
     * 1 matches the initially selected chip "全部". The chips set 1, 4 or 3, and the value is sent
     * as-is with the list request.
     */
    private int filterState = 1;

    public static TimeLineListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TimeLineListFragment fragment = new TimeLineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Existing adapters are reused, so onResume can call this again to rebind after a theme
     * change. The scroll listener is removed before it is added so repeated calls do not register
     * it twice.
     */
    @Override
    public void setupRecyclerView() {
        if (listAdapter == null) {
            listAdapter = createAdapter();
        }
        if (wrapperAdapter == null) {
            wrapperAdapter = new ListRecyclerAdapter(listAdapter);
        } else {
            wrapperAdapter.setInnerAdapter(listAdapter);
        }
        recyclerView.setAdapter(wrapperAdapter);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected BaseListAdapter<CommonListBean> createAdapter() {
        CommonListAdapter adapter = new CommonListAdapter(dataList, context);
        adapter.setOnItemClickListener(this);
        adapter.setStyle(CommonListAdapter.Style.TIMELINE_STYLE);
        return adapter;
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * fragment.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ServerBaseBean responseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // The list response is checked with getCode, while the tag response in case 6
                    // is checked with getRetcode.
                    if (responseBean.getCode() == 200) {
                        List<CommonListBean> commonListBeans = JSON.parseArray(responseBean.getData().toString(), CommonListBean.class);
                        // has_more goes to the base class along with the parsed rows.
                        onDataLoaded(commonListBeans, responseBean.getHas_more());
                    } else {
                        setLoadState(2);
                        // Hidden pages in the pager skip the toast, so only the visible list shows
                        // the message.
                        if (isVisibleToUser) {
                            Utils.toastShow(context, responseBean.getDisplay_message());
                        }
                    }
                    break;
                case 10002:
                case 10003:
                    if (isVisibleToUser) {
                        Utils.toastShow(context, context.getString(R.string.server_error));
                    }
                    // When arg1 is 6 the load state is left unchanged.
                    if (msg.arg1 != 6) {
                        setLoadState(2);
                    }
                    break;
                case 10001:
                    if (msg.arg1 != 6) {
                        setLoadState(1);
                    }
                    break;
                case 6:
                    // club tag list for the filter bar
                    ServerBaseBean serverBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (serverBaseBean.getRetcode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(serverBaseBean.getData().toString());
                        // Replacing clubTags with a non-empty list stops loadData from asking for
                        // tags again. An empty tagList means they are fetched again on the next
                        // load.
                        clubTags = JSON.parseArray(jsonObject.get("tagList").toString(), TimeLineClubTagBean.class);
                        showClubTags();
                    }
                    break;
            }
        }
    };

    @Override
    protected void loadData() {
        // Runs alongside the list request below, not before it. The tag response may arrive in
        // either order relative to the list.
        if (listType == 2 && clubTags.size() == 0) {
            TimeLineRequests.getClubTags(messageHandler, 6);
        }

        // Types 1 and 3 send no tag and filter 0. Type 3 loads only when logged in; otherwise it
        // shows load state 3, and a tap on the empty view opens login.
        if (listType == 1) {
            TimeLineRequests.getTimeLineList(page, listType, null, 0, messageHandler, 1);
        } else if (listType == 3) {
            //关注
            if (!BaseApplication.getInstance().isLogin()) {
                empty.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showLoginActivity(activity, 0);
                    }
                });
                setLoadState(3);
            } else {
                TimeLineRequests.getTimeLineList(page, listType, null, 0, messageHandler, 1);
            }
        } else {
            // Types 2 and 5 land here. Type 2 always sends filterState 1, because the chips that
            // change it are built only for type 5.
            TimeLineRequests.getTimeLineList(page, listType, selectedTagId, filterState, messageHandler, 1);
        }
    }

    @Override
    public void initView(View view) {
        arguments = getArguments();
        listType = arguments.getInt("type");
        filterLayout = view.findViewById(R.id.galleryLinearLayout);
        clubLine = view.findViewById(R.id.club_line);
        // Each chip click selects itself, deselects the other two, sets filterState, scrolls up
        // and calls refresh, so loadData sends the new filter.
        if (listType == 5) {
            MobclickAgent.onEvent(getActivity(), "forum_question_list", "全部");
            ll_club_filter.setVisibility(View.VISIBLE);
            // Inflated with a null parent, so the layout params from the item's root are dropped
            // when it is added to filterLayout.
            View viewGroup = layoutInflater.inflate(R.layout.item_club_filter, null);
            allFilterView = viewGroup.findViewById(R.id.tv_club_tag);
            allFilterView.setText("全部");
            allFilterView.setSelected(true);
            allFilterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    allFilterView.setSelected(true);
                    unsolvedFilterView.setSelected(false);
                    solvedFilterView.setSelected(false);
                    filterState = 1;
                    scrollToTop();
                    refresh();
                    MobclickAgent.onEvent(getActivity(), "forum_question_list", "全部");
                }
            });
            filterLayout.addView(viewGroup);

            viewGroup = layoutInflater.inflate(R.layout.item_club_filter, null);
            unsolvedFilterView = viewGroup.findViewById(R.id.tv_club_tag);
            unsolvedFilterView.setText("未解决");
            unsolvedFilterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    allFilterView.setSelected(false);
                    unsolvedFilterView.setSelected(true);
                    solvedFilterView.setSelected(false);
                    filterState = 4;
                    scrollToTop();
                    refresh();
                    MobclickAgent.onEvent(getActivity(), "forum_question_list", "未解决");
                }
            });
            filterLayout.addView(viewGroup);

            viewGroup = layoutInflater.inflate(R.layout.item_club_filter, null);
            solvedFilterView = viewGroup.findViewById(R.id.tv_club_tag);
            solvedFilterView.setText("已解决");
            solvedFilterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    allFilterView.setSelected(false);
                    unsolvedFilterView.setSelected(false);
                    solvedFilterView.setSelected(true);
                    filterState = 3;
                    scrollToTop();
                    refresh();
                    MobclickAgent.onEvent(getActivity(), "forum_question_list", "已解决");
                }
            });
            filterLayout.addView(viewGroup);
        }
        initRefreshLayout(swipeRefreshLayout);
    }

    @Override
    public void onResume() {
        Logs.loge("TimeLineListFragment", "onResume type=" + listType);
        // isDayMode comes from the base fragment. When it no longer matches the preference, the
        // adapter is rebuilt and the filter bar recolored from the current theme.
        if (isDayMode != BaseApplication.get(AppConfig.KEY_DAY_MODE, true)) {
            // Rebinding the adapter makes the rows redraw with the new theme's attributes.
            setupRecyclerView();
            // For type 2 before the tags arrive, filterLayout has no children and only the bar
            // background and line are recolored.
            if (listType == 2 || listType == 5) {
                TypedValue bgTypedValue = new TypedValue();
                TypedValue filterBgTypedValue = new TypedValue();
                TypedValue lineTypedValue = new TypedValue();
                TypedValue filterTextTypedValue = new TypedValue();
                Resources.Theme theme = context.getTheme();
                theme.resolveAttribute(
                        R.attr.common_bg_white, bgTypedValue, true);
                theme.resolveAttribute(
                        R.attr.timeline_filter_bg, filterBgTypedValue, true);
                theme.resolveAttribute(
                        R.attr.line_gray, lineTypedValue, true);
                theme.resolveAttribute(
                        R.attr.timeline_filter_text, filterTextTypedValue, true);
                ll_club_filter.setBackgroundResource(bgTypedValue.resourceId);
                clubLine.setBackgroundResource(lineTypedValue.resourceId);
                // Assumes every child has a tv_club_tag view, which holds for both the fixed chips
                // and the tag bar.
                for (int i = 0; i < filterLayout.getChildCount(); i++) {
                    View child = filterLayout.getChildAt(i);
                    TextView textView = child.findViewById(R.id.tv_club_tag);
                    textView.setTextColor(context.getResources().getColorStateList(filterTextTypedValue.resourceId));
                    textView.setBackgroundResource(filterBgTypedValue.resourceId);
                }
            }
        }
        super.onResume();
    }

    /**
     * Rebuilds the whole bar from clubTags, removing old views first so repeated calls do not
     * duplicate tags. The selection is restored by matching selectedTagName.
     */
    public void showClubTags() {
        ll_club_filter.setVisibility(View.VISIBLE);
        filterLayout.removeAllViews();
        for (int i = 0; i < clubTags.size(); i++) {
            final View viewGroup = layoutInflater.inflate(R.layout.item_club_filter, null);
            final TextView tagView = viewGroup.findViewById(R.id.tv_club_tag);
            final String tagName = clubTags.get(i).getName();
            final int tagId = clubTags.get(i).getId();
            tagView.setText(clubTags.get(i).getName());
            // The boxed Integer id is what findViewWithTag matches against, using equals, when the
            // click handler looks for sibling tags.
            tagView.setTag(clubTags.get(i).getId());
            if (selectedTagName != null && selectedTagName.equals(tagName)) {
                tagView.setSelected(true);
            }
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToTop();
                    // Tapping the selected tag clears the filter, and tapping another selects it.
                    // Either way the list is reloaded with the new selectedTagId.
                    if (tagView.isSelected()) {
                        selectedTagName = null;
                        selectedTagId = null;
                        tagView.setSelected(false);
                        refresh();
                    } else {
                        MobclickAgent.onEvent(context, "forum_latest_list", tagName);
                        tagView.setSelected(true);
                        selectedTagName = tagName;
                        selectedTagId = String.valueOf(tagId);
                        refresh();
                    }
                    // Keeps the bar single-select: every tag whose id differs from the tapped one
                    // is deselected.
                    for (int i = 0; i < clubTags.size(); i++) {
                        if ((int) tagView.getTag() != clubTags.get(i).getId()) {
                            filterLayout.findViewWithTag(clubTags.get(i).getId()).setSelected(false);
                        }
                    }
                }
            });
            filterLayout.addView(viewGroup);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Type 1 opens an article. Type 2 opens a comment detail, using the comment's own id for
        // source_type 1 and the source's jump id for source_type 2. Type 3 opens a game review.
        // Any other type does nothing.
        if (dataList.get(position).getType() == 1) {
            UIHelper.showArticleDetailActivity(context, dataList.get(position).getArticle().getObject_id().intValue());
        } else if (dataList.get(position).getType() == 2) {
            if (dataList.get(position).getComment().getSource().getSource_type() == 1) {
                UIHelper.showCommentDetailActivity(activity, dataList.get(position).getComment().getObject_id(), dataList.get(position).getComment().getType(), true);
            } else if (dataList.get(position).getComment().getSource().getSource_type() == 2) {
                UIHelper.showCommentDetailActivity(activity, dataList.get(position).getComment().getSource().getJump_id(), dataList.get(position).getComment().getSource().getType(), true);
            }
        } else if (dataList.get(position).getType() == 3) {
            UIHelper.showGameReviewArticleDetailActivity(context, dataList.get(position).getGame().getObject_id());
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logs.loge("mReceiver", "onReceive");
            if (intent.getAction().equals(AppConfig.ACTION_REFRESH)) {
                refresh();
                // Resets the empty view and drops the login click listener that loadData sets for
                // type 3 when logged out.
                if (empty != null) {
                    empty.setType(0);
                    empty.setOnLayoutClickListener(null);
                }
            } else if (intent.getAction().equals(AppConfig.ACTION_PUBLISH_RESULT)) {
                // A missing success extra counts as success, because the default is true.
                if (intent.getBooleanExtra(AppConfig.EXTRA_PUBLISH_SUCCESS, true)) {
                    Utils.toastShow(context, getString(R.string.tweet_publish_success));
                } else {
                    if (TextUtils.isEmpty(intent.getStringExtra(AppConfig.EXTRA_PUBLISH_ERROR))) {
                        String error = intent.getStringExtra(AppConfig.EXTRA_PUBLISH_ERROR);
                        Logs.loge("mReceiver", "error");
                        Utils.toastShow(context, error);
                    }
                }
            }
        }
    };

    /**
     * Registered on every start and unregistered in onStop. Registration is skipped if the
     * fragment is not added, and failures are only logged.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logs.loge("onStart", "onStart");
        IntentFilter mFileterverticalproduct = new IntentFilter();
        mFileterverticalproduct.addAction(AppConfig.ACTION_REFRESH);
        if (isAdded()) {
            try {
                getActivity().registerReceiver(receiver, mFileterverticalproduct);
            } catch (Exception e) {
                Logs.loge("registerReceiver", "e=" + e.getMessage());
            }
        }
    }

    @Override
    public void onStop() {
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            Logs.loge("onStop", "e=" + e.getMessage());
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onStop has already unregistered it, this second call throws
        // IllegalArgumentException, which the catch logs.
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            Logs.loge("onDestroy", "e=" + e.getMessage());
        }
    }
}
