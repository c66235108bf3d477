/*
 * Binds GameListNoCacheFragment's include_shadow after the base list bindings, and on unbind
 * clears it before the base ones.
 */
package com.renleria.vgtime.fragments;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListNoCacheFragment_ViewBinding;

public class GameListNoCacheFragment_ViewBinding extends BaseListNoCacheFragment_ViewBinding {
    private GameListNoCacheFragment target;

    @UiThread
    public GameListNoCacheFragment_ViewBinding(GameListNoCacheFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if include_shadow is absent; the field is a plain View because
        // the fragment only hides it.
        target.include_shadow = Utils.findRequiredView(source, R.id.include_shadow, "field 'include_shadow'");
    }

    @Override
    public void unbind() {
        GameListNoCacheFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.include_shadow = null;

        super.unbind();
    }
}
