/*
 * Tab fragments come from a map the caller fills, keyed by position. The page count follows the
 * titles array rather than the map, so each index from 0 to titles.length - 1 needs a fragment.
 */
package com.renleria.vgtime.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

/**
 * Pages of the news tabs (NewsFragment): page i is the fragment stored under key i, titled
 * titles[i].
 */
public class NewsPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private HashMap<Integer, Fragment> fragments;

    public NewsPagerAdapter(FragmentManager fm, String[] titles, HashMap<Integer, Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The int position is boxed to an Integer key for the HashMap lookup.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Example: with three titles, getItem is asked for keys 0, 1 and 2.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
