/*
 * Shows a paged list of game topics for one subject, titled with the subject name when hosted in a
 * SimpleBackActivity. initView reads the subject id and name from the arguments, loadData requests
 * the current page for that id, and onTopicResponse parses the rows and hands them to setListData
 * with the has_more flag. Tapping a row opens that topic's detail screen. onTopicError is private
 * and is called only from the static dispatchTopicError.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.GameTopicListMoreAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameTopicListItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import api.exception.ApiException;
import json.JsonUtils;
import api.http.HttpApi;

/**
 *          游戏专题列表更多fragment
 *
 */

public class GameTopicMoreFragment extends BaseListFragment2<GameTopicListItemBean, BaseViewHolder> {

    /**
     * Bundle keys read by initView.
     */
    public static String subjectIdKey = "EXTRA_SUBJECT_ID";
    /**
     * Key for the title text; when the arguments lack it, the title_game_topic_more string is
     * used.
     */
    public static String subjectNameKey = "EXTRA_SUBJECT_NAME";

    /**
     * Stays 0 when there are no arguments, and is then sent as the subject id on every page
     * request.
     */
    public int subjectId;
    /**
     * Stays null when there are no arguments, and that null is what setTitleText receives.
     */
    public String subjectName;

    
    @Override
    public BaseQuickAdapter<GameTopicListItemBean, BaseViewHolder> createAdapter() {
        return new GameTopicListMoreAdapter();
    }

    
    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.subjectId = bundle.getInt(subjectIdKey, 0);
            this.subjectName = bundle.getString(subjectNameKey, getString(R.string.title_game_topic_more));
        }
        // The title is set only when the host is a SimpleBackActivity; other hosts keep their own
        // title.
        if (activity instanceof SimpleBackActivity) {
            SimpleBackActivity simpleBackActivity = (SimpleBackActivity) (activity);
            simpleBackActivity.setTitleText(subjectName);
        }
    }

    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GameTopicListItemBean bean = (GameTopicListItemBean) adapter.getData().get(position);
        // position is a data index; the tapped topic's object id opens its detail screen.
        UIHelper.showGameTopicDetailActivity(activity, bean.getObject_id(), 0, null);
    }

    
    @Override
    public void loadData() {
        // Requests the current page for subjectId. Success goes to onTopicResponse; failures go to
        // GameTopicMoreErrorConsumer.
        HttpApi.getCategoryTopicPage(this, page, subjectId, this::onTopicResponse, new GameTopicMoreErrorConsumer(GameTopicMoreFragment.this));
    }

    /**
     * On 200 the data is re-serialised and parsed as a list of topic beans, then passed to
     * setListData with has_more; any other code sets load state 2 and shows the server message.
     */
    private void onTopicResponse(ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getCode() == 200) {
            List<GameTopicListItemBean> data = JsonUtils.parseArray(
                    JsonUtils.toJsonString(serverBaseBean.getData()),
                    GameTopicListItemBean.class
            );
            setListData(data, serverBaseBean.getHas_more());
        } else {
            setLoadState(2);
            Utils.toastShow(serverBaseBean.getDisplay_message());
        }
    }

    /**
     * Sets load state 2 and shows the error's message, the same outcome as a non-200 reply.
     */
    private void onTopicError(final ApiException e) throws Exception {
        setLoadState(2);
        Utils.toastShow(e.getErrorMessage());
    }

    /**
     * Static entry to the private onTopicError; any Throwable it raises is rethrown unchanged via
     * sneakyThrow without a checked-exception declaration.
     */
    public static void dispatchTopicError(GameTopicMoreFragment fragment, ApiException e) {
        try {
            fragment.onTopicError(e);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so there is no runtime check and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }

}
