package com.renleria.vgtime.fragments;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;

/**
 * The badge page: the badges a user has earned and all badges, in two tabs. The "targetId"
 * argument names the user; without it the logged-in user's badges show.
 */
public class BadgeViewPagerFragment extends BaseViewPagerFragment {

    public static final String TARGET_ID_KEY = "targetId";

    @Override
    public Fragment createFragment(int position) {
        // Tab 0 is list type 1 (earned), tab 1 type 2 (all).
        int targetId = getArguments() == null ? 0 : getArguments().getInt(TARGET_ID_KEY, 0);
        return BadgeListFragment.newInstance(position + 1, targetId);
    }

    @Override
    public String[] getTitles() {
        if (titles == null || titles.length <= 0) {
            titles = new String[]{"已获得", "全部"};
        }
        return titles;
    }
}
