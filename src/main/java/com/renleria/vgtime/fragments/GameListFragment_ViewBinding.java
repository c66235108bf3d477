/*
 * Binds GameListFragment's view stub and filter layout on top of the list bindings from
 * BaseListFragment_ViewBinding, and clears them on unbind.
 */
package com.renleria.vgtime.fragments;

import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment_ViewBinding;

public class GameListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private GameListFragment target;

    @UiThread
    public GameListFragment_ViewBinding(GameListFragment target, View source) {
        // The superclass binds its own fields before this class looks up the two views below.
        super(target, source);

        this.target = target;

        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'viewStub'", ViewStub.class);
        target.ll_filter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'll_filter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GameListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStub = null;
        target.ll_filter = null;

        // This class's fields are cleared before the parent's unbind, the reverse of the binding
        // order; a repeated call throws before super.unbind is reached.
        super.unbind();
    }
}
