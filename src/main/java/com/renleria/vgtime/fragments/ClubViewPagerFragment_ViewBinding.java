/*
 * Binds the pager and the fragment's own indicator by id, and clears both on unbind. It implements
 * Unbinder directly, with no base binding, so these two fields are the only ones it manages. A
 * second unbind throws because target is nulled on the first call.
 */
package com.renleria.vgtime.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClubViewPagerFragment_ViewBinding implements Unbinder {
    private ClubViewPagerFragment target;

    @UiThread
    public ClubViewPagerFragment_ViewBinding(ClubViewPagerFragment target, View source) {
        this.target = target;
        // Both lookups are required and typed, so a missing id or a view of the wrong class throws
        // while binding.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'viewPager'", MyViewPager.class);
        target.viewpager_indicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'viewpager_indicator'", MagicIndicator.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ClubViewPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The fragment keeps its own MagicIndicator reference, which points at the activity's
        // strip; this unbind does not clear it.
        target.viewPager = null;
        target.viewpager_indicator = null;
    }
}
