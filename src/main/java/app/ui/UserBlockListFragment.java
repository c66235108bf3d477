/*
 * Lists users page by page and, after a long press and a confirmation, drops a user from the list
 * once the server answers code 200. loadData requests the current page. handleBlockListResponse
 * then fills the list, or shows the server message and load state 2. Tapping a row's avatar or
 * name opens that user's profile. The static wrappers let methods that throw checked exceptions
 * serve as unchecked error callbacks through sneakyThrow.
 */
package app.ui;

import android.view.View;

import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.UserBlockListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserBlockListItem;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.fastjson.JSON;

import java.util.List;

import api.http.HttpApi;
import api.exception.ApiException;

public class UserBlockListFragment extends BaseListFragment2<UserBlockListItem, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @Override
    public void initView(View view) {

    }

    @Override
    public BaseQuickAdapter<UserBlockListItem, BaseViewHolder> createAdapter() {
        BaseQuickAdapter adapter = new UserBlockListAdapter();
        // Child clicks and long presses are handled here; this method gives the adapter no item
        // click listener.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        return adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserBlockListItem userBlockListItem = (UserBlockListItem) adapter.getData().get(position);
        // Only the avatar and name open the profile; other child views do nothing.
        switch (view.getId()) {
            case R.id.ci_avatar:
            case R.id.tv_name:
                UIHelper.showOtherPersonalActivity(activity, userBlockListItem.getUser_id(), userBlockListItem.getUser_name());
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        UserBlockListItem userBlockListItem = (UserBlockListItem) baseQuickAdapter.getData().get(position);
        // The row is removed only on code 200, while the server message is shown either way.
        // Removing the last row switches the footer to state 2. The row is looked up again when
        // the reply arrives.
        DialogUtils.showConfirmDialog(view.getContext(), "确认解除屏蔽？", (materialDialog, dialogAction)
                -> HttpApi.getObjectDetail(activity, userBlockListItem.getUser_id(), serverBaseBean -> {
                    // The request carries the row's user id. Request errors go to
                    // UnblockErrorHandler instead of this block.
                    if (serverBaseBean.getCode() == 200) {
                        int index = baseQuickAdapter.getData().indexOf(userBlockListItem);
                        // indexOf gives -1 if the row has already left the list, for example after
                        // a reload, and then nothing is removed.
                        if (index >= 0) {
                            baseQuickAdapter.remove(index);
                        }
                        if (baseQuickAdapter.getData().size() == 0) {
                            setLoadState(2);
                        }
                    }
                    Utils.toastShow(serverBaseBean.getDisplay_message());
                }, UnblockErrorHandler.INSTANCE));
        // Returning true marks the long press as handled.
        return true;
    }

    @Override
    public void loadData() {
        // Requests the current page. Errors go to a delegate bound to this fragment.
        HttpApi.getRankPage(this, page, this::handleBlockListResponse,
                new ErrorDelegateConsumer(this));
    }

    private void handleBlockListResponse(ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getCode() == 200) {
            // The untyped data is written back to JSON and parsed again as UserBlockListItem rows;
            // has_more controls further paging.
            List<UserBlockListItem> userBlockListItemList = JSON.parseArray(JSON.toJSONString(serverBaseBean.getData()), UserBlockListItem.class);
            setListData(userBlockListItemList, serverBaseBean.getHas_more());
        } else {
            Utils.toastShow(serverBaseBean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void handleBlockListError(ApiException ex) throws Exception {
        // A request error sets load state 2 before toasting, as the non-200 branch does.
        setLoadState(2);
        Utils.toastShow(ex.getErrorMessage());
    }

    /**
     * Used for unblock errors through onUnblockError; it only toasts, so the list and load state
     * stay unchanged.
     */
    public static void showBlockListError(ApiException apiException) throws Exception {
        Utils.toastShow(apiException.getErrorMessage());
    }

    public static void onUnblockError(ApiException apiException) {
        try {
            showBlockListError(apiException);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void onBlockListError(UserBlockListFragment fragment, ApiException apiException) {
        try {
            fragment.handleBlockListError(apiException);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the erased cast never fails and the
        // original throwable propagates.
        throw (T) thrown;
    }
}
