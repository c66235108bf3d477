package com.renleria.vgtime.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyViewPager;

import adapter.FragmentTitlePagerAdapter;
import butterknife.BindView;

/**
 * Tabs over a ViewPager of child fragments: one page per title of getTitles(), each made by
 * createFragment(position). setupViewPager runs once, after initViews, so the pages can depend on
 * what initView read from the arguments.
 */
public abstract class BaseViewPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.fragment_viewpager)
    public MyViewPager viewPager;
    @BindView(R.id.viewpager_indicator)
    public TabLayout viewpager_indicator;

    public FragmentTitlePagerAdapter pagerAdapter;
    /**
     * The tab titles, for the screens that build them once in getTitles.
     */
    protected String[] titles;
    /**
     * The selected page.
     */
    protected int currentPosition;

    public abstract String[] getTitles();

    /**
     * The fragment of the page at position.
     */
    public abstract Fragment createFragment(int position);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean firstView = rootView == null;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (firstView) {
            setupViewPager();
        }
        return view;
    }

    /**
     * Fills the pager with the pages of getTitles, links the tabs to it and selects currentPosition.
     */
    public void setupViewPager() {
        pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), getTitles(), this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewpager_indicator.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
