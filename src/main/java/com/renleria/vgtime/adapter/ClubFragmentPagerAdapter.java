package com.renleria.vgtime.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

/**
 * Pages of the club home and of its blocks tab: one per title, each the fragment the host built
 * under that index. getItem hands back the same instance every time, so the host can reach a
 * page's fragment through it.
 */
public class ClubFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private HashMap<Integer, Fragment> fragments;

    public ClubFragmentPagerAdapter(FragmentManager fm, String[] titles, HashMap<Integer, Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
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
