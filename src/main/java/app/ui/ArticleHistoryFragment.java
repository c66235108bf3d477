/*
 * Shows the history as a list in which each non-empty section has a title row followed by one
 * grouped content row. loadData starts a request, and a successful response reaches showHistory
 * through onHistoryLoaded. showHistory parses the payload into ArticleHistoryBean, builds the
 * display rows and gives them to the adapter. A failure passed to handleHistoryFailure shows a
 * toast through onHistoryFailed. onResume reloads the list when the stored content setting has
 * changed since it was last read.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renleria.vgtime.adapter.TopicHistoryListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.article.history.ArticleHistoryBean;
import com.renleria.vgtime.bean.article.history.ArticleHistoryDisplayItemBean;
import com.renleria.vgtime.bean.article.history.ArticleHistoryMixItemBean;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;
import json.JsonUtils;
import com.renleria.vgtime.base.fragment.BaseListFragment2;

public class ArticleHistoryFragment extends BaseListFragment2<ArticleHistoryDisplayItemBean, BaseViewHolder> {
    public static String gameIdExtra = "EXTRA_GAME_ID";

    private void onHistoryLoaded(ServerBaseBean serverBaseBean) throws Throwable {
        showHistory(serverBaseBean);
    }

    private void onHistoryFailed(ApiException apiException) throws Exception {
        Utils.toastShow(apiException.getErrorMessage());
        setLoadState(2);
    }

    @Override
    public void initView(View view2) {

    }

    public static ArticleHistoryFragment newInstance() {
        return new ArticleHistoryFragment();
    }

    @Override
    public BaseQuickAdapter<ArticleHistoryDisplayItemBean, BaseViewHolder> createAdapter() {
        return new TopicHistoryListAdapter(new ArrayList<>());
    }

    @Override
    public void initList() {
        super.initList();
        // loadData sends no page number, so load-more is switched off and its footer view and
        // listener are cleared.
        listAdapter.setEnableLoadMore(false);
        listAdapter.setLoadMoreView(null);
        listAdapter.setOnLoadMoreListener(null, recyclerView);
        // The pinned header is keyed on item type 1, which are the section-title rows built in
        // showHistory, so a section's title stays at the top while its rows scroll. Header clicks
        // and dividers are off.
        com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration decoration = new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(1).enableDivider(false).disableHeaderClick(true).create();
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(decoration);
    }

    public final void showHistory(ServerBaseBean serverBaseBean) {
        // The refresh spinner is stopped before either branch, so it stops on success and on a
        // server error.
        swipeRefreshLayout.setRefreshing(false);
        if (serverBaseBean.getCode() == 200) {
            // The generic payload is written back to JSON text and parsed again to get a typed
            // ArticleHistoryBean.
            ArticleHistoryBean articleHistoryBean = JsonUtils.parseObject(JsonUtils.toJsonString(serverBaseBean.getData()), ArticleHistoryBean.class);
            List<ArticleHistoryDisplayItemBean> arrayList = new ArrayList<>();
            arrayList.clear();
            // Each non-empty section adds two rows: type 1 holds the title and type 2 wraps the
            // whole list in one mix item, where kind 0 carries activities and kind 1 carries topic
            // tags. For example, 3 activities and 0 tags give 2 rows, and both sections non-empty
            // give 4.
            if (articleHistoryBean.getActivity().getList().size() > 0) {
                arrayList.add(new ArticleHistoryDisplayItemBean(1, null, articleHistoryBean.getActivity().getTitle()));
                arrayList.add(new ArticleHistoryDisplayItemBean(2,
                        new ArticleHistoryMixItemBean(0, articleHistoryBean.getActivity().getList(), null), null));
            }
            if (articleHistoryBean.getTopic_tags().getList().size() > 0) {
                arrayList.add(new ArticleHistoryDisplayItemBean(1, null, articleHistoryBean.getTopic_tags().getTitle()));
                arrayList.add(new ArticleHistoryDisplayItemBean(2,
                        new ArticleHistoryMixItemBean(1, null, articleHistoryBean.getTopic_tags().getList()), null));
            }
            listAdapter.setNewData(arrayList);
            // The first section's items sit at index 1, after its title row
            if (arrayList.size() > 1) {
                ((TopicHistoryListAdapter) listAdapter).setActivityList(arrayList.get(1).getData().getActivityList());
            }
            onLoadComplete();
            // If neither section had items, the adapter is empty and load state 2 is set instead
            // of showing a bare list.
            if (listAdapter.getData().size() == 0) {
                setLoadState(2);
                return;
            }
            return;
        }
        // Any code other than 200 shows the server's display message and sets load state 2.
        Utils.toastShow(serverBaseBean.getDisplay_message());
        setLoadState(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // contentSetting holds the value last read. A mismatch with the stored value updates it
        // and reloads, so toggling the setting elsewhere takes effect when this screen comes back.
        if (contentSetting != BaseApplication.get(AppConstants.KEY_CONTENT_SETTING, true)) {
            contentSetting = BaseApplication.get(AppConstants.KEY_CONTENT_SETTING, true);
            refreshData();
        }
    }

    @Override
    public void loadData() {
        ArticleHistoryFragment fragment = ArticleHistoryFragment.this;
        // Success is passed to onHistoryLoaded through the lambda. Errors go to an
        // OwnerErrorHandler built with this fragment.
        HttpApi.getAppConfig(this, serverBaseBean -> fragment.onHistoryLoaded(serverBaseBean), new OwnerErrorHandler(this));
    }

    /**
     * A static entry point that calls onHistoryFailed and rethrows anything it throws as
     * unchecked, so a caller that declares no exceptions can use it.
     */
    public static void handleHistoryFailure(ArticleHistoryFragment fragment, ApiException apiException) {
        try {
            fragment.onHistoryFailed(apiException);
        } catch (Throwable lambdaError) {
            throw sneakyThrow(lambdaError);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Because of erasure the cast to T is not checked at runtime, so t propagates unchanged.
        // The method never returns, and callers write throw sneakyThrow(...) only to satisfy the
        // compiler.
        throw (T) t;
    }
}
