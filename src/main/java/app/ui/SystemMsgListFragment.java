package app.ui;

import android.view.View;

import com.renleria.vgtime.activitys.message.MessageActivity;
import com.renleria.vgtime.adapter.SystemMsgAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.message.SystemMsgBean;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import api.http.HttpApi;
import api.exception.ApiException;

import json.JsonUtils;

import app.config.AppConstants;

import com.renleria.vgtime.base.fragment.BaseListFragment2;

/**
 * 系统消息
 */

public class SystemMsgListFragment extends BaseListFragment2<SystemMsgBean, BaseViewHolder> {


    @Override
    public BaseQuickAdapter<SystemMsgBean, BaseViewHolder> createAdapter() {
        return new SystemMsgAdapter();
    }

    @Override
    public void initView(View view) {
        //正在查看系统消息，将系统消息的未查看状态更改
        BaseApplication.put(AppConstants.KEY_SYSTEM_MSG_UNREAD + BaseApplication.getInstance().getUserInfo().getUser_id(), false);

        // The unread-flag key above includes the user id. The count request runs only when logged
        // in, and its failures are ignored.
        if (BaseApplication.getInstance().isLogin()) {
            HttpApi.getChatList(this, 1000,
                    SystemMsgListFragment::updateSystemNumCache,
                    SystemMsgIgnoreCallback.INSTANCE);
        }
    }

    @Override
    public void loadData() {
        if (BaseApplication.getInstance().isLogin()) {
            HttpApi.getPagedItems(this, page,
                    SystemMsgListFragment.this::handleSystemMsgResponse,
                    new SystemMsgListErrorConsumer(this));
        } else {
            //显示登录按钮
            setLoadState(3);
            // With no login, a tap on the status view opens the login screen.
            setEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showLoginActivity(activity);
                }
            });
        }
    }

    private void handleSystemMsgResponse(ServerBaseBean result) throws Throwable {
        // This endpoint reports status in retcode and message, not code and display_message.
        if (result.getRetcode() == 200) {
            List<SystemMsgBean> msgList = JsonUtils.parseArray(JsonUtils.toJsonString(result.getData()), SystemMsgBean.class);
            // No has_more is used here. A page of 20 or more items counts as "more may follow", so
            // a last page of exactly 20 costs one extra request.
            setListData(msgList, msgList.size() >= 20);
        } else {
            Utils.toastShow(result.getMessage());
            setLoadState(2);
        }
    }


    private void handleSystemMsgError(ApiException e) throws Exception {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    public static void updateSystemNumCache(ServerBaseBean result) throws Throwable {
        if (result.getRetcode() == 200) {
            // The data is turned into a string before serializing, then parsed as an object. The
            // count is read under MessageActivity.systemNumKey.
            int systemNum = JsonUtils.parseObject(JsonUtils.toJsonString(result.getData().toString()))
                    .getIntValue(MessageActivity.systemNumKey);
            Logs.loge("getMyPrivateMsgList","SystemMsgListFragment systemNum="+systemNum+" AppConfig.KEY_SYSTEM_MSG_NUM="+BaseApplication.get(AppConstants.KEY_SYSTEM_MSG_NUM + BaseApplication.getInstance().getUserInfo().getUser_id(),0));

            // Stored per user id. A non-200 response leaves the cached count unchanged.
            BaseApplication.put(AppConstants.KEY_SYSTEM_MSG_NUM + BaseApplication.getInstance().getUserInfo().getUser_id(), systemNum);
        }
    }

    // 供错误回调调用，受检异常原样抛出
    public static void forwardIgnoredError(ApiException e) {
        try {
            ignoreCountError(e);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 供错误回调调用，受检异常原样抛出
    public static void forwardError(SystemMsgListFragment fragment, ApiException e) {
        try {
            fragment.handleSystemMsgError(e);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 消息数量请求失败时不做处理
    public static void ignoreCountError(ApiException e) throws Exception {
    }

    /**
     * The generic cast rethrows checked exceptions unwrapped. The return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
