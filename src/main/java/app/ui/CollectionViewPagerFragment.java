/*
 * Builds a three-tab pager of collection lists. Each tab's fragment is a CollectionListFragment
 * made from the tab position and a target id taken from the arguments, and getTitles supplies
 * three cached tab titles.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;
import com.renleria.vgtime.fragments.CollectionListFragment;

public class CollectionViewPagerFragment extends BaseViewPagerFragment {

    public static final String TARGET_ID_KEY = "targetId";

    @Override
    public Fragment createFragment(int i) {
        int targetId = getArguments() == null ? 0 : getArguments().getInt(TARGET_ID_KEY, 0);
        // Tab index i becomes a one-based type, so tabs 0, 1 and 2 request types 1, 2 and 3;
        // targetId falls back to 0 when there are no arguments.
        return CollectionListFragment.newInstance(i + 1, targetId);
    }

    @Override
    public String[] getTitles() {
        // titles is filled once and then reused on later calls.
        if (titles == null || titles.length <= 0) {
            titles = new String[]{
                    "文章",
                    "攻略集",
                    "点评"};
        }
        return titles;
    }

    @Override
    public void initView(View rootView) {

    }
}
