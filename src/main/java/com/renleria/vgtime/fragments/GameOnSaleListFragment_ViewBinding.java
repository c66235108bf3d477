/*
 * Binds the layout's views for the on-sale game list: the constructor first lets the list base
 * bind its own views, then looks up the required filter bar as a LinearLayout. unbind clears that
 * field before the base's, and a second call throws.
 */
package com.renleria.vgtime.fragments;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment2_ViewBinding;

public class GameOnSaleListFragment_ViewBinding extends BaseListFragment2_ViewBinding {
    private GameOnSaleListFragment target;

    @UiThread
    public GameOnSaleListFragment_ViewBinding(GameOnSaleListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.layout_filter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layout_filter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GameOnSaleListFragment target = this.target;
        // A second unbind finds the target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_filter = null;

        super.unbind();
    }
}
