/*
 * Binds BindPsnActivity's three views from the layout and routes clicks on the clear and confirm
 * buttons to the activity's onClick, which switches on the view id. The constructor fills the
 * fields and keeps each clickable view so that unbind can detach its listener and null every
 * reference; unbind may run only once.
 */
package com.renleria.vgtime.activitys.users;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class BindPsnActivity_ViewBinding implements Unbinder {
    private BindPsnActivity target;

    private View btnClearView;
    private View btnConfirmView;

    @UiThread
    public BindPsnActivity_ViewBinding(BindPsnActivity target) {
        // Uses the window's decor view as the root in which the views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPsnActivity_ViewBinding(final BindPsnActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'onClick'");
        target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", ImageButton.class);
        btnClearView = view;
        // ButterKnife's debouncing listener drops a rapid second tap, so a quick double tap on
        // confirm reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text field has no click handler, so only the two buttons are kept for unbinding.
        target.et_bind_psn = Utils.findRequiredViewAsType(source, R.id.et_bind_psn, "field 'et_bind_psn'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_bind_psn_confirm, "field 'btn_bind_psn_confirm' and method 'onClick'");
        target.btn_bind_psn_confirm = Utils.castView(view, R.id.btn_bind_psn_confirm, "field 'btn_bind_psn_confirm'", Button.class);
        btnConfirmView = view;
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
        BindPsnActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_clear = null;
        target.et_bind_psn = null;
        target.btn_bind_psn_confirm = null;

        btnClearView.setOnClickListener(null);
        btnClearView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
