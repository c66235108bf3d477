/*
 * Shows an operation guide as a RecyclerView list. initData reads the post id and detail type from
 * the intent extras, wires OperationStrategyAdapter to itemList, and then loadOperationStrategy
 * sends the request with responseHandler. On a 200 reply the handler reads data.postDetail.content
 * into itemList and refreshes the adapter. Any other code, or a failed request, shows a toast.
 */
package com.renleria.vgtime.activitys.games;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.OperationStrategyAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.OperationStrategyItemBean;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作说明
 */
public class OperationStrategyActivity extends
        BaseActivity {

    /**
     * Bundle keys read in initData. keyPostDetail and keyContent are instead field names in the
     * response JSON.
     */
    public static String extraOperationId = "operationId";
    public static String extraDetailType = "detailType";

    public static String keyPostDetail = "postDetail";
    public static String keyContent = "content";


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private OperationStrategyAdapter adapter;

    /**
     * Filled in place by the handler, so the list object given to the adapter in initData is the
     * one that changes.
     */
    private List<OperationStrategyItemBean> itemList = new ArrayList<>();

    private int operationId;
    private int detailType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_strategy;
    }

    /**
     * resid is ignored; the day or night style is chosen from KEY_IS_DAYMODE, defaulting to day.
     */
    @Override
    public void setTheme(int resid) {
        if (BaseApplication.get("KEY_IS_DAYMODE", true)) super.setTheme(R.style.TransparentActivityStyle_Day);
        else super.setTheme(R.style.TransparentActivityStyle_Night);
    }


    @Override
    public void onClick(View view) {

    }


    @Override
    public void initView() {
        initTitle(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night, 0, "操作说明", null, null);
    }


    private Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 marks a failed request; what 1 carries the reply text, which is cast directly
            // to String.
            switch (msg.what) {
                case 0:
                    Utils.toastShow(context, getString(R.string.server_error));
                    break;
                case 1:
                    String str2 = (String) msg.obj;
                    ServerBaseBean beanresponse2 = JSON.parseObject(str2,
                            ServerBaseBean.class);
                    if (beanresponse2.getRetcode() == 200) {

                        JSONObject jsonObject = JSON.parseObject(beanresponse2.getData().toString());
                        JSONObject postDetail = jsonObject.getJSONObject(keyPostDetail);
                        // Clearing before addAll replaces the previous content instead of
                        // appending to it, and notifyDataSetChanged then redraws the whole list.
                        itemList.clear();
                        itemList.addAll(JSON.parseArray(postDetail.get(keyContent).toString(), OperationStrategyItemBean.class));
                        adapter.notifyDataSetChanged();
                    } else {
                        Utils.toastShow(context, beanresponse2.getMessage());
                    }
                    break;
            }
        }
    };

    @Override
    public void initData() {

        //获取Bundle数据

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 for a key that is absent from the extras.
        operationId = bundle.getInt(extraOperationId);
        detailType = bundle.getInt(extraDetailType);

        // The adapter is created before loadOperationStrategy, so it exists by the time the
        // handler calls notifyDataSetChanged.
        adapter = new OperationStrategyAdapter(itemList, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        loadOperationStrategy();

    }


    private void loadOperationStrategy() {

        // A logged-in user's id is sent; otherwise 0 is sent in its place.
        if (BaseApplication.getInstance().isLogin()) {

            GameApi.requestOperationStrategy(operationId, detailType, 1, BaseApplication.getInstance().getUserInfo().getUser_id(), responseHandler, 1);

        } else {
            GameApi.requestOperationStrategy(operationId, detailType, 1, 0, responseHandler, 1);

        }
    }
}
