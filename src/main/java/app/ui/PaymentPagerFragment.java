/*
 * Two-tab pager of payment lists. Each page is built by passing its position to
 * PaymentListFragment.newInstance, and the two tab titles are created once, then reused.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;
import com.renleria.vgtime.fragments.PaymentListFragment;

public class PaymentPagerFragment extends BaseViewPagerFragment {


    @Override
    public Fragment createFragment(int position) {
        return PaymentListFragment.newInstance(position);
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public String[] getTitles() {
        if (titles == null || titles.length <= 0) {
            titles = new String[]{"我打赏的", "打赏我的"};
        }
        return titles;
    }

}
