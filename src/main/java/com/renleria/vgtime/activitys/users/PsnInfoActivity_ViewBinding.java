/*
 * Binds PsnInfoActivity's sync TextView and forwards its clicks through a debouncing listener to
 * the activity's onClick. The view is kept so that unbind can remove the listener and clear the
 * field; a second unbind throws IllegalStateException.
 */
package com.renleria.vgtime.activitys.users;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class PsnInfoActivity_ViewBinding implements Unbinder {
    private PsnInfoActivity target;

    private View tvPsnSyncView;

    @UiThread
    public PsnInfoActivity_ViewBinding(PsnInfoActivity target) {
        // Looks the view up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PsnInfoActivity_ViewBinding(final PsnInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_psn_sync, "field 'tv_psn_sync' and method 'onClick'");
        target.tv_psn_sync = Utils.castView(view, R.id.tv_psn_sync, "field 'tv_psn_sync'", TextView.class);
        tvPsnSyncView = view;
        // Debounced, so a rapid second tap on the sync link is dropped and only one sync request
        // goes out.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PsnInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_psn_sync = null;

        tvPsnSyncView.setOnClickListener(null);
        tvPsnSyncView = null;
    }
}
