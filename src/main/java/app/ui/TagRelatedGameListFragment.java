package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.TagRelatedGameAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;
import json.JsonUtils;

/**
 * The games carrying one tag, page by page: the game library's list filtered by that tag alone,
 * in the library's default order. The tag's title is the page title. A tap opens the game.
 */
public class TagRelatedGameListFragment extends BaseListFragment2<ItemGameBean, BaseViewHolder> {
    public static String TAG_ID_KEY = "EXTRA_TAG_ID";
    public static String TAG_TITLE_KEY = "EXTRA_TAG_TITLE";
    public int tagId;
    public String tagTitle;

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tagId = arguments.getInt(TAG_ID_KEY);
            tagTitle = arguments.getString(TAG_TITLE_KEY);
        }
        if (activity instanceof SimpleBackActivity && !TextUtils.isEmpty(tagTitle)) {
            ((SimpleBackActivity) activity).setTitleText(tagTitle);
        }
    }

    @Override
    public BaseQuickAdapter<ItemGameBean, BaseViewHolder> createAdapter() {
        return new TagRelatedGameAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ItemGameBean game = (ItemGameBean) adapter.getData().get(position);
        UIHelper.showGameDetailActivity(activity, game.getId());
    }

    /**
     * No language or platform filter (-1 and no platform ids), the tag as the only type id, all
     * games whether on sale or not.
     */
    @Override
    public void loadData() {
        int sortBy = AppConstants.DEFAULT_SORT_FLAG == 1 ? 1 : 3;
        HttpApi.getGameFilterList(this, page, -1, null, String.valueOf(tagId), sortBy, 0,
                this::onGamesLoaded, e -> onGamesError(e));
    }

    private void onGamesLoaded(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), ItemGameBean.class), bean.getHas_more());
        } else {
            Utils.toastShow(bean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void onGamesError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }
}
