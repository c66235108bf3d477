/*
 * Lists the blocks a post can be submitted to and hands the one the user taps back to the hosting
 * activity. The list type given to newInstance decides which request loadData sends: a search by
 * the stored search text, or a fetch by the object id. Both requests share handleBlockResponse for
 * success and ProxyErrorConsumer, which ends in forwardError, for failures. onSearchTextChanged
 * stores the text before reloading, so a search uses whatever text was set when loadData runs.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.activitys.post.SelectClubBlockActivity;
import com.renleria.vgtime.adapter.ClubBlockAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import api.http.HttpApi;
import api.exception.ApiException;
import json.JsonUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 选择投稿版块
 */

public class ClubBlockFragment2 extends BaseListFragment2<BlockItemBean, BaseViewHolder> {

    public static final String OBJECT_ID_KEY = "object_id";
    public static final String LIST_TYPE_KEY = "list_type";

    public int listType;
    public int objectId;
    public String searchText;

    /**
     * Arguments go into the fragment's Bundle rather than into fields, so Android restores them
     * when it recreates the fragment; initView copies them back into the fields.
     */
    public static ClubBlockFragment2 newInstance(int objectId, int listType) {
        Bundle bundle = new Bundle();
        bundle.putInt(OBJECT_ID_KEY, objectId);
        bundle.putInt(LIST_TYPE_KEY, listType);
        ClubBlockFragment2 fragment = new ClubBlockFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter<BlockItemBean, BaseViewHolder> createAdapter() {
        return new ClubBlockAdapter(false);
    }


    /**
     * The refresh is skipped while listAdapter is null, but the text is still kept and used by the
     * next load.
     */
    public void onSearchTextChanged(String query) {
        searchText = query;
        if (getActivity() instanceof SelectClubBlockActivity) {
            ((SelectClubBlockActivity) activity).btn_search.requestLayout();
            ((SelectClubBlockActivity) activity).ed_search_content.requestFocus();
        }
        if (listAdapter != null) {
            refreshData();
        }
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments both fields keep their default 0, which sends loadData down the
        // getReplyPage path with object id 0.
        if (bundle != null) {
            objectId = bundle.getInt(OBJECT_ID_KEY);
            listType = bundle.getInt(LIST_TYPE_KEY);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The chosen item goes back under the BUNDLE_SELECTED_BLOCK extra with result code 3009,
        // so the launching screen must check that same code and key.
        BlockItemBean clubBlockItem = (BlockItemBean) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_SELECTED_BLOCK", clubBlockItem);
        activity.setResult(3009, intent);
        activity.finish();
        AndroidUtil.closeKeyBox(activity);
    }

    @Override
    public void loadData() {
        Consumer<ServerBaseBean> callback = result -> ClubBlockFragment2.this.handleBlockResponse(result);
        ProxyErrorConsumer errorListener = new ProxyErrorConsumer(this);
        // Only list type 2 searches; any other value, including 0 from missing arguments, loads by
        // objectId.
        if (listType == 2) {
            HttpApi.searchTopics(this, page, searchText, callback, errorListener);
        } else {
            HttpApi.getReplyPage(this, page, objectId, callback, errorListener);
        }

    }

    private void handleBlockResponse(ServerBaseBean serverBaseBean) throws Throwable {
        // On code 200 the data object is serialized back to JSON and parsed as a BlockItemBean
        // list, which goes to setListData together with has_more. Any other code shows the
        // server's message and sets load state 2, the same state the error path sets.
        if (serverBaseBean.getCode() == 200) {
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(serverBaseBean.getData()), BlockItemBean.class),
                    serverBaseBean.getHas_more());
        } else {
            Utils.toastShow(serverBaseBean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void handleBlockError(ApiException e) throws Exception {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    // 供错误回调调用，受检异常原样抛出
    public static void forwardError(ClubBlockFragment2 fragment, ApiException e) {
        try {
            fragment.handleBlockError(e);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast is erased at runtime, so this throws the given Throwable itself, unwrapped.
     * Callers write throw rethrow(...) only to satisfy the compiler, since the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
