package com.renleria.vgtime.activitys.games;

import api.exception.ApiException;

import android.view.View;

import api.http.HttpApi;

import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.util.Utils;

/**
 * Retry click handler. It re-requests the game topic list for the activity's section and game id.
 * Success goes to handleGameDetailResult; failure toasts the error text and shows the
 * load-error state.
 */
public class ResultClickListener implements View.OnClickListener {
    public final GameDetailActivity activity;

    public ResultClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    private void onServerResult(ServerBaseBean serverBaseBean) throws Throwable {
        activity.handleGameDetailResult(serverBaseBean);
    }

    private void onRequestError(ApiException e) throws Exception {
        Utils.toastShow(e.getErrorMsg());
        activity.showLoadError();
    }

    @Override
    public void onClick(View view) {
        ResultClickListener listener = this;
        HttpApi.getGameTopicList(activity, activity.gameId, serverBaseBean -> listener.onServerResult(serverBaseBean), e -> listener.onRequestError(e));
    }
}
