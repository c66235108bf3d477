package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.ClubFragmentPagerAdapter;
import com.renleria.vgtime.adapter.TabIndicatorAdapter;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.widget.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.HashMap;

import app.ui.ClubBlockFragment;

/**
 * The blocks tab of the club home: all blocks, and the blocks the user follows. Built for picking
 * a block (select), it shows only all blocks, and a tap on one hands it back to the activity
 * instead of opening it. tabAdapter and tabIndex give the club home the page on show.
 */
public class ClubBlockTabFragment extends BaseFragment {
    private static final String SELECT_KEY = "EXTRA_SELECT_BLOCK";

    public ClubFragmentPagerAdapter tabAdapter;
    /**
     * The selected tab.
     */
    public int tabIndex;

    private boolean select;
    private String[] titles;
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private MyViewPager viewPager;
    private MagicIndicator indicator;

    public static ClubBlockTabFragment newInstance(boolean select) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SELECT_KEY, select);
        ClubBlockTabFragment fragment = new ClubBlockTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            select = bundle.getBoolean(SELECT_KEY);
        }
        titles = select ? new String[]{"全部"} : new String[]{"全部", "我的版块"};
        viewPager = view.findViewById(R.id.fragment_viewpager);
        indicator = view.findViewById(R.id.viewpager_indicator);
        // One page needs no tabs.
        indicator.setVisibility(titles.length > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        if (fragments.get(0) == null) {
            // List type 2 returns the tapped block to the activity; 0 opens it.
            fragments.put(0, ClubBlockListFragment.newInstance(0, select ? 2 : 0));
        }
        if (!select && fragments.get(1) == null) {
            fragments.put(1, ClubBlockFragment.newInstance());
        }
        tabAdapter = new ClubFragmentPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOffscreenPageLimit(titles.length);

        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TabIndicatorAdapter(activity, titles, viewPager, 1));
        indicator.setNavigator(navigator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        viewPager.setCurrentItem(tabIndex);
        indicator.onPageSelected(tabIndex);
    }
}
