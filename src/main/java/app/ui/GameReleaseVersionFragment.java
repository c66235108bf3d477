/*
 * Loads the release-version list for one game and shows it in the base list. The game id comes
 * from the fragment arguments in initView. loadData requests the game summary with that id, sends
 * success to handleVersionResponse and hands errors to ReleaseVersionErrorConsumer.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.adapter.GameReleaseVersionAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameReleaseVersionBean;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import api.http.HttpApi;
import api.exception.ApiException;
import json.JsonUtils;

/**
 * 游戏发售版本列表
 */

public class GameReleaseVersionFragment extends BaseListFragment2<GameReleaseVersionBean, BaseViewHolder> {

    public static String GAME_ID_EXTRA = "EXTRA_GAME_ID";
    public int gameId;

    @Override
    public BaseQuickAdapter<GameReleaseVersionBean, BaseViewHolder> createAdapter() {
        return new GameReleaseVersionAdapter();
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // Missing arguments leave gameId at 0, and the request is still sent with that id.
        gameId = bundle != null ? bundle.getInt(GAME_ID_EXTRA) : 0;
    }

    @Override
    public void loadData() {
        HttpApi.getGameSummary(this, gameId,
                this::handleVersionResponse,
                new ReleaseVersionErrorConsumer(this));
    }

    private void handleVersionResponse(ServerBaseBean result) throws Throwable {
        // Code 200 round-trips the data through JSON into GameReleaseVersionBean items passed with
        // has_more. Any other code shows the server message and sets load state 2, the same as
        // handleVersionError.
        if (result.getCode() == 200) {
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(result.getData()), GameReleaseVersionBean.class),
                    result.getHas_more());
        } else {
            Utils.toastShow(result.getDisplay_message());
            setLoadState(2);
        }
    }

    private void handleVersionError(ApiException e) throws Exception {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    // 供错误回调调用，受检异常原样抛出
    public static void forwardError(GameReleaseVersionFragment fragment, ApiException e) {
        // Whatever handleVersionError throws leaves through rethrow as the same object, unwrapped,
        // because the erased generic cast lets it pass without a throws clause.
        try {
            fragment.handleVersionError(e);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
