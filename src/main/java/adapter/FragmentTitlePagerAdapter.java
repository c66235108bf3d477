package adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;

/**
 * Pages of a BaseViewPagerFragment: one per title, each made by the host's createFragment. The
 * fragments of the pages currently in the pager can be had with getFragment.
 */
public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final BaseViewPagerFragment host;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentTitlePagerAdapter(FragmentManager fm, String[] titles, BaseViewPagerFragment host) {
        // Pages are told through setUserVisibleHint whether they are the one shown.
        super(fm);
        this.titles = titles;
        this.host = host;
    }

    @Override
    public Fragment getItem(int position) {
        return host.createFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment of the page at position, or null while that page is not in the pager.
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
