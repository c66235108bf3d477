/*
 * Lists users matching a search term so that one can be picked and handed back to the calling
 * activity. loadData runs searchByType with 5 as the type for the current page and feeds the
 * parsed ItemBean rows to setListData. A row tap parses that row's user, then finishes the
 * activity with result code 3007 and the user name under "select_name". Child taps on rl_status in
 * rows of view type 22 change the follow relation after a login check, and update the row when the
 * server answers 200.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.HomePageListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.bean.channel.ItemUserBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import api.http.HttpApi;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import api.exception.ApiException;
import json.JsonUtils;

public class OnlineSelectUserListFragment extends BaseListFragment2<ItemBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Empty when there are no arguments or no "searchContent" key, so the search is then sent with
     * an empty term.
     */
    public String searchContent = "";


    @Override
    public BaseQuickAdapter<ItemBean, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<ItemBean, BaseViewHolder> adapter = new HomePageListAdapter(new ArrayList<>());
        // Child clicks go to onItemChildClick below.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void initView(View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            searchContent = args.getString("searchContent", "");
        }
        Logs.loge("OnlineSelectUserListFragment", "searchContent=" + searchContent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ItemBean item = (ItemBean) adapter.getData().get(position);
        // The view type is read with the header count added, while the data list uses the raw
        // position.
        int itemViewType = adapter.getItemViewType(position + adapter.getHeaderLayoutCount());
        if (itemViewType == 22 && view.getId() == R.id.rl_status) {
            // Converts the row object with toJavaObject, while onItemClick parses the object's
            // toString() text instead.
            ItemUserBean bean = JsonUtils.toJavaObject(item.getObject(), ItemUserBean.class);
            BaseApplication application = BaseApplication.getInstance();
            // A user who is not logged in is sent to login, and nothing else changes.
            if (!application.isLogin()) {
                UIHelper.showLoginActivity(activity);
                return;
            }
            // Relation 1 or 3 calls getFollowState and, on retcode 200, marks the row with
            // onFollowed. Relation 2 or 4 first asks for confirmation, then calls addTargetLike
            // and marks the row with onUnfollowed on success. Any other relation does nothing, and
            // the server message is shown after either request.
            if (bean.getRelation() == 1 || bean.getRelation() == 3) {
                HttpApi.getFollowState(activity, bean.getUser_id(), serverBaseBean -> {
                    if (serverBaseBean.getRetcode() == 200) {
                        ((HomePageListAdapter) listAdapter).onFollowed(position);
                    }
                    Utils.toastShow(serverBaseBean.getMessage());
                });
            } else if (bean.getRelation() == 2 || bean.getRelation() == 4) {
                DialogUtils.showConfirmDialog(activity, "确定取消关注？", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        HttpApi.addTargetLike(activity, bean.getUser_id(), serverBaseBean -> {
                            if (serverBaseBean.getRetcode() == 200) {
                                ((HomePageListAdapter) adapter).onUnfollowed(position);
                            }
                            Utils.toastShow(serverBaseBean.getMessage());
                        });
                    }
                });
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ItemBean item = (ItemBean) adapter.getData().get(position);
        Object object = item.getObject();
        // Parses the row object's string form into the user bean.
        ItemUserBean userBean = JsonUtils.parseObject(object.toString(), ItemUserBean.class);

        Intent intent = new Intent();
        intent.putExtra("select_name", userBean.getUser_name());
        // Result code 3007 with the "select_name" extra is what the calling activity receives when
        // this one finishes.
        activity.setResult(3007, intent);
        activity.finish();

    }

    private void onSearchError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    /**
     * Static entry point that lets an outside error callback reach the private onSearchError.
     */
    public static void dispatchSearchError(OnlineSelectUserListFragment fragment, ApiException e) {
        fragment.onSearchError(e);
    }

    @Override
    public void loadData() {
        HttpApi.searchByType(
                this,
                page,
                searchContent,
                5,
                serverBaseBean -> {
                    if (serverBaseBean.getCode() == 200) {
                        String data = JsonUtils.toJSONString(serverBaseBean.getData());
                        List<ItemBean> list = JsonUtils.parseArray(data, ItemBean.class);
                        // Paging follows the server's has_more flag rather than the size of the
                        // page.
                        boolean hasMore = serverBaseBean.getHas_more();
                        setListData(list, hasMore);
                    } else {
                        // A non-200 code shows the display message and calls setLoadState(2).
                        Utils.toastShow(serverBaseBean.getDisplay_message());
                        setLoadState(2);
                    }
                }
                , new UserSearchErrorConsumer(this));
    }
}
