package com.renleria.vgtime.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

/**
 * Pages of the trophy screen: page i is the fragment under key i of the map, titled titles[i].
 * The map is the caller's own and is read each time a page is made.
 */
public class MedalPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private HashMap<Integer, Fragment> fragmentMap;

    public MedalPagerAdapter(FragmentManager fm, String[] titles, HashMap<Integer, Fragment> fragmentMap) {
        super(fm);
        this.titles = titles;
        this.fragmentMap = fragmentMap;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentMap.get(position);
    }

    @Override
    public int getCount() {
        return fragmentMap.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
