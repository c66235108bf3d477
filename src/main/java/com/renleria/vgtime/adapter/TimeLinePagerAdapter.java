package com.renleria.vgtime.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

/**
 * Pages of the timeline: one per title, each the list fragment the host built under that index.
 */
public class TimeLinePagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private HashMap<Integer, Fragment> fragments;

    public TimeLinePagerAdapter(FragmentManager fm, String[] titles, HashMap<Integer, Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The fragment of the page at position, null for a position the host built nothing for.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
