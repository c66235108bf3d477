/*
 * Hosts four timeline lists in a ViewPager whose tab strip is a MagicIndicator that lives in the
 * activity's layout, not in this fragment. initView hides this fragment's own indicator row and
 * looks up the activity's indicator. initData then builds the pager from getFragments, attaches a
 * CommonNavigator, and forwards every pager callback to the indicator. currentPage, kept up to
 * date by the page listener, is what refreshCurrentFragment acts on.
 */
package com.renleria.vgtime.fragments;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renleria.vgtime.AppConfig;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.TimeLinePagerAdapter;
import com.renleria.vgtime.adapter.TimeLineTabAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.widget.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import callback.Refreshable;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class TimeLineFragment extends BaseFragment implements Refreshable{
    /**
     * Read once, when the fragment object is constructed. initData compares it with the current
     * preference to decide whether to recolor the tabs.
     */
    protected boolean lastNightMode = BaseApplication.get(AppConfig.KEY_DAY_MODE, true);
    /**
     * Keyed by tab position. getFragments only fills missing keys, so repeated calls hand back the
     * same fragment instances.
     */
    private HashMap<Integer, Fragment> fragmentCache = new HashMap<>();
    @BindView(R.id.fragment_viewpager)
    MyViewPager viewPager;
    /**
     * Starts at 0 and is updated only in onPageSelected. initData uses it to restore the page, and
     * refreshCurrentFragment uses it to pick the list.
     */
    private int currentPage;
    private MagicIndicator magicIndicator;
    CommonNavigator navigator;
    @BindView(R.id.ll_viewpager_indicator)
    LinearLayout ll_viewpager_indicator;
    private TimeLinePagerAdapter pagerAdapter;
    /**
     * The index of each title is the page index. getFragments derives the list type from it, and
     * onPageSelected maps the same indexes to analytics labels, so all three must stay in the same
     * order.
     */
    private final static String[] tabTitles = {"精华", "最新", "关注", "提问"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public void initView(View view) {
        ll_viewpager_indicator.setVisibility(View.GONE);
        // Found in the activity's view, not this fragment's. If that view has no such id this
        // stays null, and initData fails at setNavigator.
        magicIndicator = getActivity().findViewById(R.id.viewpager_indicator_main);
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having run first, because magicIndicator is used a few lines below.
        pagerAdapter = new TimeLinePagerAdapter(getChildFragmentManager(), tabTitles, getFragments());
        viewPager.setAdapter(pagerAdapter);

        navigator = new CommonNavigator(context);
        navigator.setAdapter(new TimeLineTabAdapter(tabTitles, viewPager, true, false));
        magicIndicator.setNavigator(navigator);

        // The first page is reported here because the listener added below does not fire for the
        // initial page.
        MobclickAgent.onEvent(getActivity(), "forum_tab", "精华");
        //设置viewpager滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
                magicIndicator.onPageSelected(currentPage);
                // Index 3, and any higher index, falls through to the last label.
                if (i == 0) {
                    MobclickAgent.onEvent(getActivity(), "forum_tab", "精华");
                } else if (i == 1) {
                    MobclickAgent.onEvent(getActivity(), "forum_tab", "最新");
                } else if (i == 2) {
                    MobclickAgent.onEvent(getActivity(), "forum_tab", "关注");
                } else {
                    MobclickAgent.onEvent(getActivity(), "forum_tab", "提问");
                }
                // Only page 2 (list type 3) asks for login. The page still switches; the dialog is
                // shown on top of it.
                if (i == 2 && !BaseApplication.getInstance().isLogin()) {
                    DialogUtils.showLoginDialog(getActivity(), "浏览", 2003);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });

        // The indicator is also told directly because ViewPager skips onPageSelected when the item
        // does not change, for example currentPage 0 on first setup.
        viewPager.setCurrentItem(currentPage);
        magicIndicator.onPageSelected(currentPage);

        // On a day/night mismatch, titles 0 and 1 and the indicator line all take the single color
        // resolved from title_indicator_line_bg. Titles 2 and 3 keep their colors.
        if (lastNightMode != BaseApplication.get(AppConfig.KEY_DAY_MODE, true)) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(
                    R.attr.title_indicator_line_bg, typedValue, true);
            ((ColorTransitionPagerTitleView) navigator.getPagerTitleView(0)).setNormalColor(context.getResources().getColor(typedValue.resourceId));
            ((ColorTransitionPagerTitleView) navigator.getPagerTitleView(1)).setNormalColor(context.getResources().getColor(typedValue.resourceId));
            ((ColorTransitionPagerTitleView) navigator.getPagerTitleView(0)).setSelectedColor(context.getResources().getColor(typedValue.resourceId));
            ((ColorTransitionPagerTitleView) navigator.getPagerTitleView(1)).setSelectedColor(context.getResources().getColor(typedValue.resourceId));
            ((LinePagerIndicator)navigator.getPagerIndicator()).setColors(context.getResources().getColor(typedValue.resourceId));
        }

    }

    /**
     * Index i maps to list type i + 1, except the last index, which maps to i + 2. With 4 titles
     * that gives 0→1, 1→2, 2→3 and 3→5, so type 4 is never created.
     */
    public HashMap<Integer, Fragment> getFragments() {
        for (int i = 0; i < tabTitles.length; i++) {
            if (fragmentCache.get(i) == null) {
                if (i == (tabTitles.length-1)) {
                    TimeLineListFragment fragment = TimeLineListFragment.newInstance(i+2);
                    fragmentCache.put(i, fragment);
                } else {
                    TimeLineListFragment fragment = TimeLineListFragment.newInstance(i + 1);
                    fragmentCache.put(i, fragment);
                }
            }
        }
        return fragmentCache;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void refreshCurrentFragment() {
        // Returns quietly before initData has built the adapter, or when the current page has no
        // fragment or is not a timeline list.
        if (pagerAdapter == null || pagerAdapter.getFragment(currentPage) == null || !(pagerAdapter.getFragment(currentPage) instanceof TimeLineListFragment)) {
            return;
        }
        TimeLineListFragment fragment = (TimeLineListFragment) pagerAdapter.getFragment(currentPage);
        // A first call while scrolled down only scrolls to the top. A call when already at the top
        // reloads the list.
        if (fragment.isAtTop()) {
            fragment.refresh();
        } else {
            fragment.scrollToTop();
        }
    }

}
