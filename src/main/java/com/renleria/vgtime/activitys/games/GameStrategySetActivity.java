/*
 * Fetches a game's strategy collection and builds the list screen by hand, without an adapter.
 * initData reads the game id from the launching intent and passes it with responseHandler to
 * GameApi. The handler parses the JSON reply into strategyList and then either shows the empty
 * state or calls showStrategies. showStrategies resolves the theme colours once and then appends,
 * to the ll container, a header and divider for each section followed by one tappable row per
 * item. The day/night setting in BaseApplication picks both the activity theme and the title's
 * back icon.
 */
package com.renleria.vgtime.activitys.games;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameStrategyBean;
import com.renleria.vgtime.bean.games.GameStrategyItemBean;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏攻略合集
 */
public class GameStrategySetActivity extends
        BaseActivity {

    /**
     * Intent extra key for the game id. extraStrategyList is not an intent key here; it names the
     * array field inside the response's data object.
     */
    public static String extraGameId = "gameId";
    public static String extraStrategyList = "strategyList";


    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.sv)
    ScrollView sv;

    @BindView(R.id.view_empty)
    EmptyLayout emptyLayout;


    /**
     * Starts empty and is replaced, not appended to, by each successful response; showStrategies
     * iterates whatever list it holds when called.
     */
    private List<GameStrategyBean> strategyList = new ArrayList<>();

    private int gameId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_strategyset;
    }

    /**
     * Ignores the passed resid and applies the day or night transparent style, treating a missing
     * KEY_IS_DAYMODE value as day mode.
     */
    @Override
    public void setTheme(int resid) {
        if (BaseApplication.get("KEY_IS_DAYMODE", true)) super.setTheme(R.style.TransparentActivityStyle_Day);
        else super.setTheme(R.style.TransparentActivityStyle_Night);
    }

    /**
     * what 0 only shows the server error toast and what 1 carries the reply text in msg.obj; any
     * other what is ignored.
     */
    private Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Utils.toastShow(context, getString(R.string.server_error));
                    break;
                case 1:
                    ServerBaseBean gameStrategyBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // Only retcode 200 counts as success; any other code shows the server's
                    // message and leaves the screen unchanged.
                    if (gameStrategyBaseBean.getRetcode() == 200) {

                        JSONObject jsonObject = JSON.parseObject(gameStrategyBaseBean.getData().toString());


                        // The data payload is parsed again as an object so its strategyList array
                        // can be mapped onto GameStrategyBean elements.
                        strategyList = JSON.parseArray(jsonObject.get(extraStrategyList).toString(), GameStrategyBean.class);

                        // A missing or empty array switches to the empty layout (type 2) and
                        // returns before showStrategies, so no rows are built.
                        if (strategyList == null || strategyList.size() == 0) {
                            Utils.toastShow(context, "数据为空");
                            sv.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setNoDataContent("这里什么都没有哦");
                            emptyLayout.setType(2);
                            return;
                        }

                        showStrategies();


                    } else {
                        Utils.toastShow(context, gameStrategyBaseBean.getMessage());
                    }
                    break;
            }
        }
    };


    /**
     * 显示攻略
     */
    public void showStrategies() {
        // These TypedValue holders are resolved once, so every row shares the same resource ids
        // for the current day or night theme. New views are appended after whatever ll already
        // holds.
        TypedValue mainBg = new TypedValue(); //设置背景
        TypedValue includeBg = new TypedValue(); //整包背景色
        TypedValue lineBg = new TypedValue(); //分割线背景色
        TypedValue textMain = new TypedValue(); //字体主色
        TypedValue textVice = new TypedValue(); //字体副色

        //右箭头图标
        TypedValue arrowRight = new TypedValue();

        // With resolveRefs true, each attribute is followed down to a resource whose resourceId is
        // used as a background or colour id; the text attributes must therefore resolve to colour
        // resources for ContextCompat.getColor.
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.setting_btn, mainBg, true);
        theme.resolveAttribute(R.attr.include_bg_white, includeBg, true);
        theme.resolveAttribute(R.attr.line_gray, lineBg, true);
        theme.resolveAttribute(R.attr.text_main_black, textMain, true);
        theme.resolveAttribute(R.attr.text_vice_black, textVice, true);

        theme.resolveAttribute(R.attr.arrow_right_selector, arrowRight, true);

        // Reverses the empty-state visibility so that a list built after data arrives is shown.
        sv.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // Each section yields a 40dp header holding its name, then a 1dp full-width divider, then
        // its item rows in list order.
        for (final GameStrategyBean bean : strategyList) {
            RelativeLayout relativeLayout = new RelativeLayout(this);
            // dimenToPixels turns dp into pixels and the cast truncates: at density 1.5, 40dp
            // gives 60px.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 40));
            relativeLayout.setLayoutParams(lp);
            relativeLayout.setBackgroundResource(includeBg.resourceId);

            TextView textView = new TextView(this);
            textView.setText(bean.getName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ContextCompat.getColor(context, textVice.resourceId));
            RelativeLayout.LayoutParams lp_name = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp_name.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp_name.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // The name sits 13dp from the left and 15dp from the top of the header instead of
            // being centred.
            lp_name.leftMargin = (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 13);
            lp_name.topMargin = (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setLayoutParams(lp_name);
            relativeLayout.addView(textView);
            ll.addView(relativeLayout);

            View view_top = new View(this);
            RelativeLayout.LayoutParams lp_viewTop = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 1));
            view_top.setLayoutParams(lp_viewTop);
            view_top.setBackgroundResource(lineBg.resourceId);
            ll.addView(view_top);

            // Each item becomes a 44dp clickable row with a 16sp title on the left, a right arrow
            // 13dp from the right edge and a 1dp divider along the bottom.
            for (final GameStrategyItemBean itemBean : bean.getItems()) {

                RelativeLayout rl = new RelativeLayout(this);

                RelativeLayout.LayoutParams lp_rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 44));
                rl.setLayoutParams(lp_rl);
                rl.setBackgroundResource(mainBg.resourceId);
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // A section whose name equals 操作说明 opens the operation strategy screen;
                        // every other section goes through listToDetailActivity. Both calls pass
                        // the item's post id and detail type.
                        if (bean.getName().equals("操作说明")) {
                            //跳转到操作说明页面
                            UIHelper.showOperationStrategyActivity(context, itemBean.getPostId(), itemBean.getDetailType());
                        } else {
                            UIHelper.listToDetailActivity(context, itemBean.getPostId(), itemBean.getDetailType());
                        }

                    }
                });

                TextView tv_title = new TextView(this);
                tv_title.setText(itemBean.getTitle());
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_title.setTextColor(ContextCompat.getColor(context, textMain.resourceId));
                RelativeLayout.LayoutParams lp_title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp_title.addRule(RelativeLayout.CENTER_VERTICAL);
                lp_title.leftMargin = (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 13);
                lp_title.rightMargin = (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 26);
                tv_title.setLayoutParams(lp_title);
                rl.addView(tv_title);

                ImageView imageView = new ImageView(this);

                RelativeLayout.LayoutParams lp_imageView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp_imageView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp_imageView.addRule(RelativeLayout.CENTER_VERTICAL);
                lp_imageView.rightMargin = (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 13);
                imageView.setLayoutParams(lp_imageView);
                imageView.setBackgroundResource(arrowRight.resourceId);
                rl.addView(imageView);

                // An item counts as last when its last occurrence is at index size - 1. With three
                // items, rows 0 and 1 get a divider inset 13dp from the left and row 2 gets a
                // full-width one that closes the section. Because lastIndexOf uses equals, items
                // equal to the final one also take the full-width divider.
                if (bean.getItems().lastIndexOf(itemBean) != bean.getItems().size() - 1) {
                    View view_mid = new View(this);
                    RelativeLayout.LayoutParams lp_viewMid = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 1));
                    lp_viewMid.leftMargin = (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 13);
                    lp_viewMid.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    view_mid.setLayoutParams(lp_viewMid);
                    view_mid.setBackgroundResource(lineBg.resourceId);
                    rl.addView(view_mid);
                    ll.addView(rl);
                } else {
                    View view_bottom = new View(this);
                    RelativeLayout.LayoutParams lp_viewBottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) dimenToPixels(TypedValue.COMPLEX_UNIT_DIP, 1));
                    lp_viewBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    view_bottom.setLayoutParams(lp_viewBottom);
                    view_bottom.setBackgroundResource(lineBg.resourceId);
                    rl.addView(view_bottom);
                    ll.addView(rl);
                }

            }
        }
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night, 0, "攻略集", null, null);
    }


    /**
     * Converts a value in the given TypedValue unit to pixels using the display metrics. For
     * COMPLEX_UNIT_DIP this is value times density, so 13dp at density 2 gives 26.0.
     */
    public float dimenToPixels(int dimensId, float dimen) {
        Resources resources = this.getResources();
        return TypedValue.applyDimension(dimensId, dimen, resources.getDisplayMetrics());
    }

    /**
     * Left empty; the rows use their own listeners, set in showStrategies.
     */
    @Override
    public void onClick(View view) {

    }


    @Override
    public void initData() {

        Intent intent = getIntent();
        // The request goes out during initData. Its reply arrives through responseHandler, which
        // already exists because field initialisers run at construction.
        gameId = intent.getIntExtra(extraGameId, 0);
        //发起网络请求

        GameApi.requestGameStrategySet(gameId, responseHandler, 1);

    }
}
