/*
 * Shows one vote poll and lets a logged-in user submit a choice. initData reads the vote id from
 * the intent extras and loadVote requests the vote detail. The shared handler parses each response
 * into voteBean, and refreshView copies it onto the title, remark, vote button and option list.
 * The button handler joins the selected option ids and submits them; the answer comes back through
 * the same handler. refreshView relies on the adapter and themeValue that initView sets up.
 */
package com.renleria.vgtime.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.VoteOptionAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.VoteBean;
import com.renleria.vgtime.bean.VoteItemBean;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class VoteActivity extends BaseActivity {
    /**
     * Intent extra key holding the int id of the vote to show.
     */
    public static String VOTE_ID_KEY = "voteId";
    /**
     * JSON field read from the response data: the vote object in detail replies, and the option
     * array in submit replies.
     */
    public static String VOTE_KEY = "vote";
    @BindView(R.id.btn_vote)
    Button btn_vote;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private VoteOptionAdapter adapter;
    /**
     * Backing list given to the adapter in initView; refreshView clears and refills this same list
     * instead of replacing it, so the adapter keeps seeing its contents.
     */
    private List<VoteItemBean> itemList = new ArrayList<>();
    /**
     * Stays null until the first detail reply with retcode 200; onClick checks for null before
     * using it.
     */
    private VoteBean voteBean;
    private int voteId;

    /**
     * Holds the resolved vote_selector attribute; its resourceId is the button background while
     * voting is open.
     */
    TypedValue themeValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    public void setTheme(int resid) {
        if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    @Override
    public void initView() {
        themeValue = new TypedValue();
        // With resolveRefs set to true, resourceId points at the final resource rather than at
        // another attribute.
        this.getTheme().resolveAttribute(R.attr.vote_selector, themeValue, true);
        initTitle(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night, 0, "投票", null, null);
        adapter = new VoteOptionAdapter(itemList, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        // A pull of 200 pixels triggers a refresh.
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network no request is made and only a toast is shown.
                if (NetUtil.isNetConnected(context)) {
                    loadVote();
                } else {
                    Utils.toastShow(context, context.getResources().getString(R.string.noNetWork));
                }
            }
        });
    }


    public void loadVote() {
        // The handler turns the spinner off again in every case it handles (0, 1 and 2).
        swipeRefreshLayout.setRefreshing(true);
        if (BaseApplication.getInstance().isLogin()) {
            GameApi.getVoteDetail(voteId, BaseApplication.getInstance().getUserInfo().getUser_id(), handler, 1);
        } else {
            // A guest request passes user id 0 in place of a real user id.
            GameApi.getVoteDetail(voteId, 0, handler, 1);
        }
    }

    @Override
    public void initData() {
        initRefresh(swipeRefreshLayout);
        swipeRefreshLayout.measure(0, 0);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the extra is absent.
        voteId = bundle.getInt(VOTE_ID_KEY);
        loadVote();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {

            // what codes: 0 is a failed request, 1 is the detail reply from loadVote, 2 is the
            // reply to submitVote.
            switch (message.what) {
                case 0:
                    Utils.toastShow(context, getString(R.string.server_error));
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                case 1: {
                    // message.obj holds the JSON envelope; retcode 200 is the only value treated
                    // as success.
                    ServerBaseBean beanresponse1 = JSON.parseObject(message.obj.toString(), ServerBaseBean.class);
                    if (beanresponse1.getRetcode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(beanresponse1.getData().toString());
                        VoteBean voteBean = JSON.parseObject(jsonObject.get(VOTE_KEY).toString(), VoteBean.class);
                        VoteActivity.this.voteBean = voteBean;
                        refreshView();
                    } else {
                        // On failure the previous voteBean and the view stay unchanged, and the
                        // server message is shown.
                        Utils.toastShow(context, beanresponse1.getMessage());
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                }
                case 2: {
                    ServerBaseBean beanresponse2 = JSON.parseObject(message.obj.toString(), ServerBaseBean.class);
                    if (beanresponse2.getRetcode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(beanresponse2.getData().toString());
                        // The submit reply replaces only the option list; the vote is marked as
                        // voted locally without a new detail request.
                        List<VoteItemBean> beanList = JSON.parseArray(jsonObject.get(VOTE_KEY).toString(), VoteItemBean.class);
                        voteBean.setItemList(beanList);
                        voteBean.setIsVote(true);
                        refreshView();
                    }
                    // The server message is shown for both successful and failed submissions.
                    Utils.toastShow(context, beanresponse2.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                }
            }
        }

    };

    public void refreshView() {
        tv_name.setText(voteBean.getTitle());
        tv_remark.setText(voteBean.getRemark());
        // Button states: open gives the selectable background and stays clickable, while voted
        // gives a plain color and stops clicks. Expired is checked afterwards and overrides both,
        // so a vote that is both voted and expired shows the ended label.
        if (!voteBean.getIsVote()) {
            btn_vote.setText("投票");
            btn_vote.setBackgroundResource(themeValue.resourceId);
            btn_vote.setClickable(true);
        } else {
            btn_vote.setText("已投");
            btn_vote.setBackgroundResource(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.color.vote_vice : R.color.night_text_blue_trans);
            btn_vote.setClickable(false);
        }
        if (voteBean.getIsexpired()) {
            btn_vote.setText("已结束");
            btn_vote.setBackgroundResource(!BaseApplication.get("KEY_IS_DAYMODE", true) ? R.color.night_text_blue_trans : R.color.vote_vice);
            btn_vote.setClickable(false);
        }


        itemList.clear();
        itemList.addAll(voteBean.getItemList());
        // A locked adapter is used once the user has voted or the vote has expired.
        adapter.setLocked(voteBean.getIsVote() || voteBean.getIsexpired());
        adapter.setMultiple(voteBean.getIsMult());
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.btn_vote})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_vote:
                // No user info means the user is not logged in, so a login prompt is shown and
                // nothing is submitted.
                if (getUserInfo() == null) {
                    DialogUtils.showLoginDialog(context, "投票");
                } else {
                    if (voteBean != null && voteBean.getItemList() != null) {
                        String chooseId = "";
                        for (VoteItemBean itemBean : voteBean.getItemList()) {
                            if (itemBean.getIsSelect()) {
                                // Selected ids 3 and 7 build "3,7,"; the trailing comma is cut
                                // below to give "3,7". An empty string means nothing was selected,
                                // so a toast asks for at least one choice.
                                chooseId += itemBean.getId() + ",";
                            }
                        }
                        if (!TextUtils.isEmpty(chooseId)) {
                            chooseId = chooseId.substring(0, chooseId.length() - 1);
                            // Request code 2 routes the reply to the submit branch of the handler.
                            GameApi.submitVote(voteBean.getId(), BaseApplication.getInstance().getUserInfo().getUser_id(), chooseId, handler, 2);
                        } else {
                            Utils.toastShow(context, "请选择至少一项");
                        }
                    }
                }
                break;
        }
    }
}
