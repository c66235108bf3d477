/*
 * Pages through one game's related feed. initView reads the game id from the arguments, and
 * loadData asks HttpApi.getGameTypePage for the inherited current page. The answer then either
 * fills the list or shows a toast and sets load state 2. HomePageListAdapter draws the rows, and a
 * tap hands the row's ItemBean to UIHelper.showItemClick.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.adapter.HomePageListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import api.exception.ApiException;
import api.http.HttpApi;
import json.JsonUtils;

/**
 * The articles and posts related to one game (its forum), page by page, drawn like the home feed.
 * A tap opens the entry.
 */
public class GameRelatedListFragment extends BaseListFragment2<ItemBean, BaseViewHolder> {
    public static String GAME_ID_KEY = "EXTRA_GAME_ID";
    /**
     * Bundle.getInt gives 0 when there are no arguments or the key is absent, and that 0 is then
     * sent as the game id.
     */
    public int gameId;

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameId = arguments.getInt(GAME_ID_KEY);
        }
    }

    @Override
    public BaseQuickAdapter<ItemBean, BaseViewHolder> createAdapter() {
        return new HomePageListAdapter(new ArrayList<ItemBean>());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UIHelper.showItemClick(activity, (ItemBean) adapter.getData().get(position));
    }

    @Override
    public void loadData() {
        HttpApi.getGameTypePage(this, gameId, page, this::onListLoaded, e -> onListError(e));
    }

    private void onListLoaded(ServerBaseBean bean) {
        // Only code 200 counts as success. The data is written back to JSON text and parsed as an
        // ItemBean array, and has_more goes with it to setListData.
        if (bean.getCode() == 200) {
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), ItemBean.class), bean.getHas_more());
        } else {
            Utils.toastShow(bean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void onListError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }
}
