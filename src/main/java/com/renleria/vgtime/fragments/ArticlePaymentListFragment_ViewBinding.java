/*
 * Binds the fragment's include_shadow view after the base list bindings are done, and clears it on
 * unbind before the base bindings are released. A second unbind throws because target is nulled on
 * the first call.
 */
package com.renleria.vgtime.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment_ViewBinding;

public class ArticlePaymentListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private ArticlePaymentListFragment target;

    @UiThread
    public ArticlePaymentListFragment_ViewBinding(ArticlePaymentListFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws if the layout has no view with this id, and the field name in
        // the text appears in that error.
        target.include_shadow = Utils.findRequiredView(source, R.id.include_shadow, "field 'include_shadow'");
    }

    @Override
    public void unbind() {
        ArticlePaymentListFragment target = this.target;
        // target is nulled first, so a repeated unbind fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.include_shadow = null;
        super.unbind();
    }
}
