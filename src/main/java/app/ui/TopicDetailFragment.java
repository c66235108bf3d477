/*
 * Loads one topic's articles page by page and hands the topic's details to the host activity.
 * loadData sends topicId and page to getSubjectTopics. For a code 200 reply, handleTopicDetail
 * parses it, gives the bean to the activity, flags each item, fills the list and logs an analytics
 * event. The refresh spinner belongs to the activity: refreshData turns it on, and setListData and
 * setLoadState turn it off.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.activitys.article.TopicDetailActivity;
import com.renleria.vgtime.adapter.HomePageListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.bean.topic.TopicDetailBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.http.HttpApi;
import api.exception.ApiException;

/**
 * Articles of one topic. The host must be TopicDetailActivity, because its refresh layout
 * is cast and driven from here.
 */
public class TopicDetailFragment extends BaseListFragment2<ItemBean, BaseViewHolder> {

    /**
     * One key, written by newInstance and read by initView for the topic id.
     */
    public static String ARG_TOPIC_ID = "topic_id";
    public int topicId;

    public static TopicDetailFragment newInstance(int topicId) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TOPIC_ID, topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        BaseQuickAdapter adapter = new HomePageListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void setListData(List<ItemBean> data, boolean canLoadMore) {
        super.setListData(data, canLoadMore);
        ((TopicDetailActivity) activity).swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initSwipeRefresh() {
        // The fragment's own swipe layout is disabled; refreshing goes through the activity's
        // layout instead.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void refreshData() {
        // Resets to page 1 and turns off load-more while the first page reloads.
        page = 1;
        listAdapter.setEnableLoadMore(false);
        ((TopicDetailActivity) activity).swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    private void handleResponse(ServerBaseBean serverBaseBean) throws Throwable {
        handleTopicDetail(serverBaseBean);
    }

    private void handleError(ApiException ex) throws Exception {
        Utils.toastShow(ex.getErrorMessage());
        setLoadState(2);
    }

    public final void handleTopicDetail(ServerBaseBean serverBaseBean) {
        if (serverBaseBean.getCode() == 200) {
            // The untyped data is written back to JSON and parsed again as a TopicDetailBean.
            TopicDetailBean topicDetailBean = JSON.parseObject(JSON.toJSONString(serverBaseBean.getData()), TopicDetailBean.class);
            ((TopicDetailActivity) activity).setTopicDetail(topicDetailBean);
            for (ItemBean itemBean : topicDetailBean.getList()) {
                // Every item is flagged before the list is filled, so each row is drawn with its
                // topic list setting.
                itemBean.setIsShowTopicList(true);
            }
            setListData(topicDetailBean.getList(), serverBaseBean.getHas_more());
            Map<String, String> eventMap = new HashMap<>();
            // The value joins id and title with a dash, so id 12 with title "Sale" gives
            // "12-Sale".
            eventMap.put("subject_title", topicDetailBean.getObject_id() + "-" + topicDetailBean.getTitle());
            MobclickAgent.onEvent(activity, "subject_detail", eventMap);
        } else {
            Utils.toastShow(serverBaseBean.getDisplay_message());
            // Any other code shows the server message and sets load state 2, which also stops the
            // spinner through the setLoadState override.
            setLoadState(2);
        }
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            topicId = bundle.getInt(ARG_TOPIC_ID);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UIHelper.showItemClick(activity, (ItemBean) adapter.getData().get(position));
    }

    @Override
    public void setLoadState(int state) {
        super.setLoadState(state);
        // The activity's spinner is touched only while the fragment is attached to its host.
        if (isAdded()) ((TopicDetailActivity) activity).swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadData() {
        // Replies go to handleResponse, and errors go to a delegate bound to this fragment.
        HttpApi.getSubjectTopics(this, topicId, page, this::handleResponse,
                new FragmentErrorDelegate(this));
    }

    public static void onTopicDetailError(TopicDetailFragment fragment, ApiException apiException) {
        try {
            // Checked exceptions from handleError leave unchanged through sneakyThrow, so this
            // static entry point declares none.
            fragment.handleError(apiException);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
