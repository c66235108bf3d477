/*
 * Hosts the news tabs: a ViewPager with six NewsListFragment pages, one per title, tied to a tab
 * strip that belongs to the host MainActivity. It logs an analytics event when the pager is set up
 * and on each page change. It keeps the selected page in currentPage, and on a tab reselect it
 * loads or refreshes the page that is showing.
 */
package com.renleria.vgtime.fragments;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.adapter.NewsPagerAdapter;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.d.NewsTabCallback;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.HashMap;

public class NewsFragment extends BaseFragment implements NewsTabCallback {

    /**
     * Order fixes the page index: position j shows titles[j] and is built by
     * NewsListFragment.newInstance(j).
     */
    private static final String[] titles = new String[]{"首页", "新闻", "评测", "节目", "攻略", "专栏"};

    private SlidingTabLayout tabLayout;
    private NewsPagerAdapter adapter;
    private HashMap<Integer, Fragment> fragments = new HashMap<>();

    @BindView(R.id.fragment_viewpager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public void onViewBound() {
        adapter = new NewsPagerAdapter(getChildFragmentManager(), titles, getFragments());
        viewPager.setAdapter(adapter);
        // Logged here because ViewPager does not call onPageSelected for the page it starts on.
        AVAnalytics.onEvent(getActivity(), "资讯", "首页");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (currentPage == 0) {
                    AVAnalytics.onEvent(getActivity(), "资讯", "首页");
                } else if (currentPage == 1) {
                    AVAnalytics.onEvent(getActivity(), "资讯", "新闻");
                } else if (currentPage == 2) {
                    AVAnalytics.onEvent(getActivity(), "资讯", "评测");
                } else if (currentPage == 3) {
                    // Page 3 logs the label "视频" rather than its tab title.
                    AVAnalytics.onEvent(getActivity(), "资讯", "视频");
                } else if (currentPage == 4) {
                    AVAnalytics.onEvent(getActivity(), "资讯", "攻略");
                } else if (currentPage == 5) {
                    AVAnalytics.onEvent(getActivity(), "资讯", "专栏");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViews(View view) {
        // The tab strip is looked up among the activity's views, not this fragment's, so the host
        // must contain viewpager_indicator and be a MainActivity.
        tabLayout = (SlidingTabLayout) getActivity().findViewById(R.id.viewpager_indicator);
        tabLayout.setViewPager(viewPager);
        ((MainActivity) getActivity()).setTitleVisible(false);
        // currentPage outlives the view, so a rebuilt view reopens the last selected tab.
        tabLayout.setCurrentTab(currentPage);
        tabLayout.notifyDataSetChanged();
    }

    public HashMap<Integer, Fragment> getFragments() {
        // Each call creates six new pages and overwrites the entries for keys 0 to 5 in the same
        // map.
        for (int j = 0; j < titles.length; j++) {
            Fragment newsListFragment = NewsListFragment.newInstance(j);
            fragments.put(j, newsListFragment);
        }
        return fragments;
    }

    private int currentPage;

    @Override
    public void onTabReselected() {
        // The cast holds only while every adapter item is a NewsListFragment; a page that has
        // never loaded is loaded, and any other page is refreshed.
        NewsListFragment newsListFragment = (NewsListFragment) adapter.getItem(currentPage);
        if (!newsListFragment.isLoaded()) {
            newsListFragment.loadData();
        } else {
            newsListFragment.refreshData();
        }
    }
}
