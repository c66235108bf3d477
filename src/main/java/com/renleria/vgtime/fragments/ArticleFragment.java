/*
 * A tab host for six article pages. It builds one fragment per title into a map keyed by position,
 * serves them through a FragmentPagerAdapter on a ViewPager, and links a TabPageIndicator to that
 * pager. Position 0 is a TopLineFragment built with the sliding menu and the context, position 1
 * is an ArticleEvaluateFragment, and positions 2 to 5 are ArticleItemFragment instances that each
 * receive their own index. Once wiring is done, page 1 of the top-line fragment is requested.
 * Analytics start and end events are recorded in onResume and onPause.
 */
package com.renleria.vgtime.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;
import com.renleria.vgtime.widget.viewpagerindicator.TabPageIndicator;

import java.util.HashMap;

public class ArticleFragment extends BaseFragment {
    /**
     * The order of these titles fixes each tab's position, and the fragment map below uses the
     * same index as its key.
     */
    private final static String[] TITLE = new String[]{"头条", "评测", "专栏", "盘点", "前瞻", "攻略"};
    private Context context;
    private HashMap<Integer, Fragment> fragmentmaps = new HashMap<Integer, Fragment>();
    private MyFragmentPagerAdapter pageadapter;
    private SlidingMenu slidingMenu;

    /**
     * Android re-creates fragments through this public no-argument constructor. A fragment made
     * this way has slidingMenu set to null.
     */
    public ArticleFragment() {
    }

    /**
     * The sliding menu is held only in a field. It is not saved in arguments, so it is absent
     * after the system re-creates the fragment.
     */
    @SuppressLint("ValidFragment")
    public ArticleFragment(SlidingMenu slidingMenu) {
        this.slidingMenu = slidingMenu;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_article, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        context = getActivity();

        TopLineFragment topline = new TopLineFragment(slidingMenu, context);
        fragmentmaps.put(0, topline);
        // Starts at 1 because key 0 is already filled. Example: i = 3 (盘点) builds
        // ArticleItemFragment(context, 3).
        for (int i = 1; i < TITLE.length; i++) {
            if (i == 1) {
                ArticleEvaluateFragment testFragment = new ArticleEvaluateFragment();
                fragmentmaps.put(i, testFragment);
            } else {
                ArticleItemFragment test = new ArticleItemFragment(context, i);
                fragmentmaps.put(i, test);
            }

        }

        // getChildFragmentManager is used because the pages are fragments nested inside this
        // fragment.
        pageadapter = new MyFragmentPagerAdapter(getChildFragmentManager(), TITLE, fragmentmaps);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vPagerpaper_article);
        viewPager.setAdapter(pageadapter);

        // A limit of 7 covers every other page (there are 5), so all six pages are kept alive once
        // they have been created.
        viewPager.setOffscreenPageLimit(7);
        TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.indicator_article);
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // This is the same instance the adapter serves at position 0. Its list is cleared before
        // page 1 is requested, so the reload does not add to old content.
        TopLineFragment f = (TopLineFragment) fragmentmaps.get(0);
        f.clearlist();
        f.initDatas(1);
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private String[] title;
        private HashMap<Integer, Fragment> fragmentmaps;

        private MyFragmentPagerAdapter(FragmentManager fm, String[] title,

                                       HashMap<Integer, Fragment> fragmentmaps) {
            super(fm);
            this.title = title;
            this.fragmentmaps = fragmentmaps;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
            // After that it reuses the fragment it has attached.
            return fragmentmaps.get(position);
        }

        @Override
        public int getCount() {
            // The map size sets the tab count (six here), and every key from 0 to 5 must be
            // present or getItem returns null.
            return fragmentmaps.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title array. With six titles and six pages,
            // position 1 maps straight to "评测".
            return title[position % title.length];
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // This name must match the one passed to onFragmentStart in onResume so the start and end
        // events pair up.
        AVAnalytics.onFragmentEnd("my-article-fragment");
    }

    @Override
    public void onResume() {

        super.onResume();
        AVAnalytics.onFragmentStart("my-article-fragment");
    }
}
