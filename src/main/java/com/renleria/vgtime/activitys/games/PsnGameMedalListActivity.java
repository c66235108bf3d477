/*
 * Shows a game's trophy list and its ranking as two swipeable pages under a tab indicator, for a
 * game id and user id read from the launching Intent. initData must set psnGameId, userId and
 * isFromOtherPsnInfo before initView runs, because initView passes them to the fragments it
 * builds. Pages are keyed by position in fragmentMap and titled from tabTitles. Both go to
 * MedalPagerAdapter, while a page listener forwards every ViewPager event to the MagicIndicator so
 * the tab highlight follows swipes. The right title button reloads the trophy page. It is shown
 * only when the logged-in user is the viewed user and has a PSN id.
 */
package com.renleria.vgtime.activitys.games;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.MedalPagerAdapter;
import com.renleria.vgtime.adapter.TabIndicatorAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.fragments.GameMedalAllListFragment;
import com.renleria.vgtime.fragments.GameMedalRankListFragment;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.widget.MyViewPager;

import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PsnGameMedalListActivity extends BaseSwipeBackActivity {

    /**
     * Intent extra keys. A missing id extra reads as 0 and a missing flag reads as false.
     */
    public static String psnGameIdExtra = "EXTRA_PSN_GAME_ID";
    public static String userIdExtra = "EXTRA_USER_ID";
    public static String isFromOtherPsnInfoExtra = "EXTRA_ISFROM_OTHER_PSN_INFO";
    @BindView(R.id.tv_title_right_setting)
    TextView tv_title_right_setting;
    @BindView(R.id.viewpager_indicator_main)
    MagicIndicator viewpager_indicator;
    @BindView(R.id.fragment_viewpager)
    MyViewPager viewPager;
    MedalPagerAdapter pagerAdapter;
    /**
     * Index order is the page order. Index 0 is the trophy list and index 1 is the ranking,
     * matching the fragmentMap keys. The same array feeds both the pager adapter and the tab
     * adapter.
     */
    private final static String tabTitles[] = {"奖杯", "排行"};
    CommonNavigator navigator;
    private int psnGameId;//psn游戏id
    private int userId;//用户id
    private boolean isFromOtherPsnInfo;//来自他人的奖杯信息
    /**
     * Maps page position to its fragment. It is cleared and refilled in initView, so a repeated
     * call never leaves stale entries.
     */
    private HashMap<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();
    GameMedalAllListFragment allListFragment;
    GameMedalRankListFragment rankListFragment;

    @Override
    public void setTheme(int resId) {
        // Picks the day or night transparent style from the stored day-mode setting, and falls
        // back to day when no setting is stored.
        if (BaseApplication.get(AppConstants.DAY_MODE, true))
            super.setTheme(R.style.TransparentActivityStyle_Day);
        else
            super.setTheme(R.style.TransparentActivityStyle_Night);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_medal;
    }

    @Override
    public void initData() {
        psnGameId = getIntent().getIntExtra(psnGameIdExtra, 0);
        userId = getIntent().getIntExtra(userIdExtra, 0);
        isFromOtherPsnInfo = getIntent().getBooleanExtra(isFromOtherPsnInfoExtra, false);
        Logs.loge("PsnGameMedalListActivity", " userId=" + userId + " " + "psnGameId" + "=" + psnGameId);
    }

    @Override
    public void initView() {
        tvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size before attaching it.
        Drawable d2 = getResources().getDrawable(BaseApplication.get(AppConstants.DAY_MODE, true) ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night);
        d2.setBounds(0, 0, d2.getMinimumWidth(),
                d2.getMinimumHeight());
        tvTitleLeft.setCompoundDrawables(d2, null, null, null);
        tvTitleLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                // Hides the soft keyboard as the screen closes.
                AndroidUtil.closeKeyBox(mContext);
            }
        });
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        tvTitleRight.setText("同步");
        tvTitleRight.setCompoundDrawables(null, null, null, null);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only while the fragment is attached, so a tap before it is added or
                // after it is removed does nothing.
                if (allListFragment != null && allListFragment.isAdded()) {
                    allListFragment.loadMedals();
                }
            }
        });
        tv_title_right_setting.setVisibility(View.GONE);
        // Clearing first keeps exactly two entries, at keys 0 and 1, even if initView runs again.
        fragmentMap.clear();
        Logs.loge("initView", " userId=" + userId + " " + "psnGameId" + "=" + psnGameId + " mapSize=" + fragmentMap.size());
        allListFragment = GameMedalAllListFragment.newInstance(psnGameId, userId, isFromOtherPsnInfo);
        fragmentMap.put(0, allListFragment);
        rankListFragment = GameMedalRankListFragment.newInstance(psnGameId);
        fragmentMap.put(1, rankListFragment);
        pagerAdapter = new MedalPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentMap);
        viewPager.setAdapter(pagerAdapter);


        navigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two tabs evenly across the indicator width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TabIndicatorAdapter(mContext, tabTitles, viewPager, 1));
        viewpager_indicator.setNavigator(navigator);
        // MagicIndicator does not listen to the pager itself, so each pager event is relayed to
        // keep the tab highlight in step with swipes and taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                viewpager_indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                viewpager_indicator.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewpager_indicator.onPageScrollStateChanged(state);
            }
        });
        // All four conditions must hold: a logged-in user, whose id equals the viewed userId, who
        // has a PSN user object with a non-empty PSN id. Otherwise the sync button is hidden.
        if (BaseApplication.getInstance().isLogin() && getUserInfo().getUser_id() == userId
                && getUserInfo().getPsn_user() != null && !TextUtils.isEmpty(getUserInfo().getPsn_user().getPsn_id())) {
            // The sync button belongs to the trophy page, so it is shown only when page 0 is
            // current at this point. INVISIBLE keeps its space in the title bar.
            if (viewPager.getCurrentItem() == 0) {
                tvTitleRight.setVisibility(View.VISIBLE);
            } else {
                tvTitleRight.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTitleRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
