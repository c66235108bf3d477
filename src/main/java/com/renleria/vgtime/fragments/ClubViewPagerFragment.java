/*
 * Holds the forum's three tabs, labelled all, blocks and follow, in a ViewPager. The pages are
 * created once in getFragments and kept in a map by index. The tab strip is the host activity's
 * indicator, found by id; the fragment's own indicator is hidden, and page scroll events are
 * forwarded to the activity's strip by hand. currentPage tracks the selected tab for refreshPage:
 * if the current list is not at the top, it scrolls to the top, otherwise it reloads. For the
 * blocks tab, it first finds the selected inner tab through ClubBlockTabFragment's adapter and
 * index. Selecting a tab sends an analytics event, and the follow tab shows a login prompt when
 * the user is not logged in.
 */
package com.renleria.vgtime.fragments;

import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import callback.RefreshablePage;

import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.ClubFragmentPagerAdapter;
import com.renleria.vgtime.adapter.TabIndicatorAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.widget.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Description: 论坛的viewPager
 */
public class ClubViewPagerFragment extends BaseFragment implements RefreshablePage {
    /**
     * The order here must match the indices in getFragments and the analytics labels in
     * onPageSelected; index 2 is the tab that requires login.
     */
    private static final String[] tabTitles = {"全部", "版块", "关注"};
    @BindView(R.id.fragment_viewpager)
    MyViewPager viewPager;
    @BindView(R.id.viewpager_indicator)
    MagicIndicator viewpager_indicator;
    /**
     * Comes from the host activity, not from this fragment's layout, so the activity's layout must
     * contain viewpager_indicator_main.
     */
    private MagicIndicator indicator;
    private ClubFragmentPagerAdapter pagerAdapter;
    private int currentPage;
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    /**
     * Read once when the fragment object is created; initData compares it with the current setting
     * to detect a theme change since then.
     */
    protected boolean nightMode = BaseApplication.get(AppConstants.KEY_DAY_MODE, true);
    CommonNavigator navigator;


    @Override
    public void initView(View view) {
        viewpager_indicator.setVisibility(View.GONE);
        indicator = ((MagicIndicator) getActivity().findViewById(
                R.id.viewpager_indicator_main));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        super.initData();
        pagerAdapter = new ClubFragmentPagerAdapter(
                getChildFragmentManager(), tabTitles, getFragments());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never recreates
        // them or loses their scroll position.
        viewPager.setOffscreenPageLimit(3);

        navigator = new CommonNavigator(activity);
        navigator.setAdapter(new TabIndicatorAdapter(activity, tabTitles, viewPager, 1));
        // Adjust mode spreads the three titles evenly across the indicator's width.
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        // The listener is added after setAdapter, so the first page is never reported through
        // onPageSelected; its event is sent here instead.
        MobclickAgent.onEvent(getActivity(), "forum_tab", "全部");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The indicator is not attached to the ViewPager by a helper, so every scroll
                // callback is forwarded by hand.
                indicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                //切换对应的ViewPager索引
                currentPage = i;
                indicator.onPageSelected(currentPage);
                if (i == 0) {
                    MobclickAgent.onEvent(getActivity(), "forum_tab", "全部");
                } else if (i == 1) {
                    MobclickAgent.onEvent(getActivity(), "forum_tab", "版块");
                } else {
                    MobclickAgent.onEvent(getActivity(), "forum_tab", "关注");
                }
                // The prompt appears on top of the follow page; the page switch is not undone, and
                // 2018 is passed to the dialog helper as given.
                if (i == 2 && !BaseApplication.getInstance().isLogin()) {
                    DialogUtils.showLoginDialog(getActivity(), "浏览",
                            2018);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                indicator.onPageScrollStateChanged(i);
            }
        });
        // After a rebuild, this restores the last selected tab. If it is already the pager's
        // current item, no page change fires, so the next line syncs the indicator directly.
        viewPager.setCurrentItem(currentPage);
        indicator.onPageSelected(currentPage);
        // On a theme change, all three titles and the indicator are recolored with the
        // title_indicator_line_bg color.
        if (nightMode != BaseApplication.get(AppConstants.KEY_DAY_MODE, true)) {
            TypedValue typedValues = new TypedValue();
            // With resolveRefs set to true, resourceId holds the color resource that the attribute
            // points to, and that color is used for both the normal and selected states.
            activity.getTheme().resolveAttribute(R.attr.title_indicator_line_bg, typedValues, true);
            ((SimplePagerTitleView) navigator.getPagerTitleView(0)).setNormalColor(activity.getResources().getColor(typedValues.resourceId));
            ((SimplePagerTitleView) navigator.getPagerTitleView(1)).setNormalColor(activity.getResources().getColor(typedValues.resourceId));
            ((SimplePagerTitleView) navigator.getPagerTitleView(0)).setSelectedColor(activity.getResources().getColor(typedValues.resourceId));
            ((SimplePagerTitleView) navigator.getPagerTitleView(1)).setSelectedColor(activity.getResources().getColor(typedValues.resourceId));
            ((SimplePagerTitleView) navigator.getPagerTitleView(2)).setNormalColor(activity.getResources().getColor(typedValues.resourceId));
            ((SimplePagerTitleView) navigator.getPagerTitleView(2)).setSelectedColor(activity.getResources().getColor(typedValues.resourceId));
            ((LinePagerIndicator) navigator.getPagerIndicator()).setColors(activity.getResources().getColor(typedValues.resourceId));
        }
    }


    /**
     * Fills only the missing keys 0 to 2, so repeated calls return the same map and the same
     * fragment instances, which refreshPage later reaches through the adapter.
     */
    public HashMap<Integer, Fragment> getFragments() {
        for (int i = 0; i < tabTitles.length; i++) {
            if (fragments.get(i) == null) {
                if (i == 0) {
                    ClubRecommendListFragment clubRecommendListFragment = new ClubRecommendListFragment();//全部
                    fragments.put(i, clubRecommendListFragment);
                } else if (i == 1) {
                    ClubBlockTabFragment clubBlockTabFragment = ClubBlockTabFragment.newInstance(
                            false);//版块
                    fragments.put(i, clubBlockTabFragment);
                } else {
                    // The follow tab is a ClubListFragment created with the arguments 3 and 0.
                    ClubListFragment clubListFragment = ClubListFragment.newInstance(3,
                            0);//关注
                    fragments.put(i, clubListFragment);
                }
            }
        }
        return fragments;
    }

    /**
     * 当前页不在顶部时回到顶部，否则刷新
     */
    @Override
    public void refreshPage() {
        // Before initData creates the adapter, this does nothing.
        if (pagerAdapter != null) {
            // Each branch uses two taps: while the list is scrolled down, the first call scrolls
            // it to the top, and a second call at the top reloads it.
            if (pagerAdapter.getItem(currentPage) instanceof ClubRecommendListFragment) {
                ClubRecommendListFragment clubRecommendListFragment = (ClubRecommendListFragment) pagerAdapter.getItem(currentPage);
                if (!clubRecommendListFragment.isAtTop()) {
                    clubRecommendListFragment.scrollToTop();
                } else {
                    clubRecommendListFragment.refreshData(true);
                }
            } else if (pagerAdapter.getItem(currentPage) instanceof ClubBlockTabFragment) {
                ClubBlockTabFragment clubBlockTabFragment = (ClubBlockTabFragment) pagerAdapter.getItem(currentPage);
                // For the blocks tab, the target is the inner page at tabIndex, and nothing
                // happens until that inner adapter exists.
                if (clubBlockTabFragment.tabAdapter != null) {
                    clubBlockTabFragment.tabAdapter.getItem(clubBlockTabFragment.tabIndex);
                    if (clubBlockTabFragment.tabAdapter.getItem(
                            clubBlockTabFragment.tabIndex) instanceof ScrollableListFragment) {
                        ScrollableListFragment scrollableListFragment = (ScrollableListFragment) clubBlockTabFragment.tabAdapter.getItem(clubBlockTabFragment.tabIndex);
                        if (!scrollableListFragment.isListAtTop()) {
                            scrollableListFragment.scrollListToTop();
                        } else {
                            scrollableListFragment.refreshList();
                        }
                    } else if (clubBlockTabFragment.tabAdapter.getItem(clubBlockTabFragment.tabIndex) instanceof ClubBlockListFragment) {
                        ClubBlockListFragment clubBlockListFragment = (ClubBlockListFragment) clubBlockTabFragment.tabAdapter.getItem(clubBlockTabFragment.tabIndex);
                        if (!clubBlockListFragment.isAtTop()) {
                            clubBlockListFragment.scrollToTop();
                        } else {
                            // Block lists reload through refresh(), while the recommend list uses
                            // refreshData(true).
                            clubBlockListFragment.refresh();
                        }
                    }
                }
            } else if (pagerAdapter.getItem(currentPage) instanceof ClubListFragment) {
                ClubListFragment clubListFragment = (ClubListFragment) pagerAdapter.getItem(currentPage);
                if (!clubListFragment.isListAtTop()) {
                    clubListFragment.scrollListToTop();
                } else {
                    clubListFragment.refreshList();
                }
            }
        }
    }

}
