/*
 * Loads a paged game list for one user and shows it in a list whose rows open the game detail
 * screen. showRefreshing chooses the own-games or other-user request from targetId and hands the
 * fragment's handler to GameApi. The handler parses the JSON reply into GameBaseBean rows and
 * passes them to onDataLoaded together with the games list behind the adapter. newInstance sets
 * type and targetId, which must be in place before the first refresh. The host must be a
 * SimpleBackActivity because the title is set through it.
 */
package com.renleria.vgtime.fragments;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.GameAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListNoCacheFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameBaseBean;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GameListNoCacheFragment extends BaseListNoCacheFragment {
    /**
     * Fetch types: showRefreshing sends the matching number, and sends 0 for any other type.
     */
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;
    public static int TYPE_FOUR = 4;
    private int type;

    /**
     * A nonzero id that equals the logged-in user's id is still titled as the user's own games.
     */
    private int targetId;//0我的游戏 其他 他的游戏列表
    @BindView(R.id.include_shadow)
    View include_shadow;
    /**
     * Starts false, so failures then show only through showLoadError and no toast appears.
     */
    public boolean showToast;

    public static GameListNoCacheFragment newInstance(int type, int targetId) {
        GameListNoCacheFragment contentFragment = new GameListNoCacheFragment();
        contentFragment.setType(type);
        contentFragment.setTargetId(targetId);
        return contentFragment;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The same list instance goes to the adapter and to onDataLoaded, and onItemClick indexes it
     * by adapter position.
     */
    private List<GameBaseBean> games = new ArrayList<>();

    private GameAdapter adapter2;

    /**
     * Universal Image Loader options of the game covers: the loading picture while a cover loads
     * or when it fails, kept in memory and on disk.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.loading_image).showImageForEmptyUri(R.drawable.loading_image)
            .showImageOnFail(R.drawable.loading_image).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    @Override
    protected RecyclerView.Adapter createAdapter() {
        setDataList(games);
        adapter2 = new GameAdapter(dataList, activity, options);
        // Row clicks come back to this fragment's onItemClick.
        adapter2.setOnGameClickListener(this);
        adapter2.setShowStatus(true);
        adapter2.setShowDivider(true);
        return adapter2;
    }

    @Override
    public void onItemClick(View view, int position) {
        UIHelper.showGameDetailActivity(activity, games.get(position).getGameId());
    }

    private static String gameListKey = "gameList";

    @Override
    public void onViewBound() {
        include_shadow.setVisibility(View.GONE);
        // targetId 0, or the logged-in user's own id, gives "我的游戏" (my games); any other id, or
        // any nonzero id while logged out, gives "他的游戏".
        if (targetId == 0) {
            ((SimpleBackActivity) getActivity()).setTitleText("我的游戏");
        } else if (BaseApplication.getInstance().isLogin() && (targetId == BaseApplication.getInstance().getUserInfo().getUser_id())) {
            ((SimpleBackActivity) getActivity()).setTitleText("我的游戏");
        } else {
            ((SimpleBackActivity) getActivity()).setTitleText("他的游戏");
        }
    }

    @Override
    protected void showRefreshing() {
        super.showRefreshing();
        // Example: type 3 sends operationType 3, while an unset type of 0 or an unknown value such
        // as 7 sends 0.
        int operationType = 0;
        if (type == TYPE_ONE) {
            operationType = TYPE_ONE;
        } else if (type == TYPE_TWO) {
            operationType = TYPE_TWO;
        } else if (type == TYPE_THREE) {
            operationType = TYPE_THREE;
        } else if (type == TYPE_FOUR) {
            operationType = TYPE_FOUR;
        }
        if (targetId == 0) {//targetId为0 为我的游戏
            // Page size is 20 for every request; page comes from the base list class.
            GameApi.getMyGameList(page, 20, operationType, BaseApplication.getInstance().getUserInfo().getUser_id(), handler, 1);
        } else {
            if (BaseApplication.getInstance().isLogin()) {
                // A logged-in viewer sends their own user id with the request; a logged-out viewer
                // sends 0 instead.
                GameApi.getUserGameList(page, 20, targetId, operationType, BaseApplication.getInstance().getUserInfo().getUser_id(), handler, 1);
            } else {
                GameApi.getUserGameList(page, 20, targetId, operationType, 0, handler, 1);
            }
        }
    }

    /**
     * Receives the replies to the requests made in showRefreshing: what 0 is handled as a failed
     * request, and what 1 as a JSON reply string in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    DialogUtils.dismissDialog();
                    if (showToast)
                        Utils.toastShow(activity, activity.getString(R.string.server_error));
                    // Both failure paths call showLoadError(2), whether the request failed or the
                    // server answered with another code.
                    showLoadError(2);
                    break;
                case 1:
                    String jsonString = (String) msg.obj;
                    ServerBaseBean serverBean = JSON.parseObject(jsonString, ServerBaseBean.class);
                    // Only retcode 200 is read as data: data is parsed as an object, and its
                    // "gameList" array becomes this page's GameBaseBean rows.
                    if (serverBean.getRetcode() == 200) {
                        JSONObject jsonObject;
                        jsonObject = JSON.parseObject(serverBean.getData().toString());

                        List<GameBaseBean> beanList = JSON.parseArray(jsonObject.get(gameListKey).toString(), GameBaseBean.class);
                        // onDataLoaded receives the new rows, the list the adapter shows and the
                        // full reply.
                        onDataLoaded(beanList, games, serverBean);
                    } else {
                        if (showToast)
                            Utils.toastShow(activity, serverBean.getMessage());
                        showLoadError(2);
                    }
                    break;
            }
        }
    };
}
