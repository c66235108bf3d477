/*
 * Shows a paged list of blocks and lets each row be followed or unfollowed in place. loadData
 * fetches the current page only when logged in; otherwise it shows load state 3 and makes the
 * empty view open the login screen. The follow button sends setMarkState with 1 for an unfollowed
 * row, or with 2 after a confirm dialog for a followed one. A code 200 reply flips the row's flag,
 * redraws that row and posts the bean on EventBus. The static error wrappers turn checked
 * exceptions into unchecked throws through sneakyThrow.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.ClubBlockAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import api.http.HttpApi;
import com.renleria.vgtime.fragments.ScrollableListFragment;
import api.exception.ApiException;

public class ClubBlockFragment extends ScrollableListFragment<BlockItemBean> implements BaseQuickAdapter.OnItemChildClickListener {

    public static ClubBlockFragment newInstance() {
        return new ClubBlockFragment();
    }


    @Override
    public BaseQuickAdapter createAdapter() {
        BaseQuickAdapter adapter = new ClubBlockAdapter(true);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The position indexes the adapter's current data, and the reply handlers later reuse the
        // same index to update the row.
        BlockItemBean blockItemBean = (BlockItemBean) baseQuickAdapter.getData().get(i);
        if (view.getId() == R.id.tv_block_follow) {
            // Only unfollowing asks for confirmation; following is sent at once.
            if (blockItemBean.getIs_followed()) {
                DialogUtils.showConfirmDialog(activity, "确定取消关注？",
                        (materialDialog, dialogAction)
                                -> confirmUnfollow(blockItemBean, i, materialDialog, dialogAction));
            } else {
                // State 1 is sent for an unfollowed row, and on success handleFollowResponse marks
                // it followed; errors go to BlockFollowErrorConsumer.
                HttpApi.setMarkState(this, blockItemBean.getObject_id(), 1,
                        serverBaseBean -> handleFollowResponse(i, blockItemBean, serverBaseBean),
                        BlockFollowErrorConsumer.INSTANCE);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BlockItemBean blockItemBean = (BlockItemBean) baseQuickAdapter.getData().get(i);
        UIHelper.showBlockDetailActivity(activity, blockItemBean.getObject_id(), 0);
    }

    @Override
    public void loadData() {
        if (BaseApplication.getInstance().isLogin()) {
            // Requests the page held in the base class field; a reply goes to
            // handleFollowListResponse and an error to a consumer bound to this fragment.
            HttpApi.getPagedInfo(this, page, this::handleFollowListResponse,
                    new FollowedBlockListErrorConsumer(this));
        } else {
            // When logged out no request is made: load state 3 is shown and tapping the empty view
            // opens login.
            setLoadState(3);
            setEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host activity is read when the view is tapped, not when the listener is
                    // made.
                    UIHelper.showLoginActivity(getHostActivity(ClubBlockFragment.this));
                }
            });
        }
    }

    private void handleFollowListResponse(ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getCode() == 200) {
            // The untyped data is written back to JSON and parsed again as a BlockItemBean list;
            // has_more tells the base list whether further pages exist.
            List<BlockItemBean> blockItemBeanList = JSON.parseArray(JSON.toJSONString(serverBaseBean.getData()), BlockItemBean.class);
            setListData(blockItemBeanList, serverBaseBean.getHas_more());
        } else {
            Utils.toastShow(serverBaseBean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void handleFollowListError(ApiException ex) throws Exception {
        Utils.toastShow(ex.getErrorMessage());
        setLoadState(2);
    }

    private void handleUnfollowResponse(int i, BlockItemBean blockItemBean, ServerBaseBean serverBaseBean) throws Throwable {
        // The server message is toasted for success and failure codes alike; only code 200 changes
        // the row.
        if (serverBaseBean.getCode() == 200) {
            this.listAdapter.getData().get(i).setIs_followed(false);
            this.listAdapter.refreshNotifyItemChanged(i);
            // Posting the clicked bean lets subscribers elsewhere see the new follow state.
            EventBus.getDefault().post(blockItemBean);
        }
        Utils.toastShow(serverBaseBean.getDisplay_message());
    }

    public static void showUnfollowError(ApiException apiException) throws Exception {
        Utils.toastShow(apiException.getErrorMessage());
    }

    private void confirmUnfollow(BlockItemBean blockItemBean, int i, MaterialDialog materialDialog, DialogAction dialogAction) {
        // State 2 is sent only after the user confirms; the dialog arguments are not used.
        HttpApi.setMarkState(this, blockItemBean.getObject_id(), 2,
                serverBaseBean -> handleUnfollowResponse(i, blockItemBean, serverBaseBean),
                BlockUnfollowErrorConsumer.INSTANCE);
    }

    private void handleFollowResponse(int i, BlockItemBean blockItemBean, ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getCode() == 200) {
            this.listAdapter.getData().get(i).setIs_followed(true);
            this.listAdapter.refreshNotifyItemChanged(i);
            EventBus.getDefault().post(blockItemBean);
        }
        Utils.toastShow(serverBaseBean.getDisplay_message());
    }

    public static void showFollowError(ApiException apiException) throws Exception {
        Utils.toastShow(apiException.getErrorMessage());
    }

    public static void onFollowError(ApiException apiException) {
        try {
            showFollowError(apiException);
        } catch (Throwable e) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the method
            // end without a return.
            throw sneakyThrow(e);
        }
    }

    public static void onUnfollowError(ApiException apiException) {
        try {
            showUnfollowError(apiException);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void onFollowListErrorFor(ClubBlockFragment fragment, ApiException apiException) {
        try {
            fragment.handleFollowListError(apiException);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void initView(View view) {

    }


    /**
     * Static accessor for the fragment's activity field, used by the anonymous click listener in
     * loadData.
     */
    public static FragmentActivity getHostActivity(ClubBlockFragment clubBlockFragment) {
        return clubBlockFragment.activity;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the erased cast never fails and the
        // original throwable propagates unchanged.
        throw (T) thrown;
    }
}
