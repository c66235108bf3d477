/*
 * Builds a four-tab pager of GameSBListFragment lists for one target id. Each tab index maps to a
 * list type, and setupViewPager opens the tab whose type matches the "type" argument.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;
import com.renleria.vgtime.fragments.GameSBListFragment;

public class GameStatusPagerFragment extends BaseViewPagerFragment {


    public static String TYPE_KEY = "type";
    public static String TARGET_ID_KEY = "targetId";

    @Override
    public Fragment createFragment(int i) {

        int type;
        // Tab index to type: 0 gives 1, 1 gives 4, 2 gives 2, and any other index gives 3.
        // setupViewPager applies the reverse of this mapping, so the two must change together.
        if (i == 0) {
            type = 1;
        } else if (i == 1) {
            type = 4;
        } else if (i == 2) {
            type = 2;
        } else {
            type = 3;
        }


        // With no arguments the target id defaults to 1, but with arguments that lack the key,
        // getInt returns 0.
        int targetId = getArguments() == null ? 1 : getArguments().getInt(TARGET_ID_KEY);

        return GameSBListFragment.newInstance(type, targetId);
    }

    @Override
    public String[] getTitles() {
        if (titles == null || titles.length <= 0) {
            titles = new String[]{
                    "想玩",
                    "在玩",
                    "弃坑",
                    "通关"};
        }
        return titles;

    }


    @Override
    public void initView(View rootView) {

    }

    @Override
    public void setupViewPager() {
        super.setupViewPager();
        // With no arguments the type defaults to 1 and the first tab is selected; a type outside 1
        // to 4 leaves the current item as set by super.setupViewPager.
        int type = getArguments() == null ? 1 : getArguments().getInt(TYPE_KEY);

        if (type == 1) {
            viewPager.setCurrentItem(0);
        } else if (type == 4) {
            viewPager.setCurrentItem(1);
        } else if (type == 2) {
            viewPager.setCurrentItem(2);

        } else if (type == 3) {
            viewPager.setCurrentItem(3);

        }


    }
}
