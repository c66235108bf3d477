/*
 * Binds include_shadow onto ClubBlockListFragment on top of the base list bindings, and on unbind
 * clears it and then calls the base unbind, which releases the base bindings.
 */
package com.renleria.vgtime.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment_ViewBinding;

public class ClubBlockListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private ClubBlockListFragment target;

    @UiThread
    public ClubBlockListFragment_ViewBinding(ClubBlockListFragment target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the inflated layout has no include_shadow view.
        target.include_shadow = Utils.findRequiredView(source, R.id.include_shadow, "field 'include_shadow'");
    }

    @Override
    public void unbind() {
        ClubBlockListFragment target = this.target;
        // A second unbind throws here because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.include_shadow = null;
        super.unbind();
    }
}
