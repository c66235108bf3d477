/*
 * Looks up the invitation screen's views inside the given root and stores them in the activity's
 * fields. It also attaches to four views a click listener that forwards to target.onClick. Each
 * clickable view is also kept here so that unbind can clear its listener, and unbind nulls the
 * activity's fields and the target. After unbind the binding is spent.
 */
package com.renleria.vgtime.activitys.users;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

/**
 * Binds the invitation screen's views and routes the clicks of the code, share, enter-code and
 * back views to InvitationActivity.onClick. Unbind may run only once.
 */
public class InvitationActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private InvitationActivity target;

    /**
     * Held only so unbind can remove their listeners; the share and back views are not stored on
     * the activity.
     */
    private View btnEnterCodeView;
    private View tvInvitationCodeView;
    private View btnShareView;
    private View tvTitleLeftView;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Uses the window's decor view as the root, so all the ids must be inside the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need the view, for the library's
        // error message when it is missing.
        view = Utils.findRequiredView(source, R.id.btn_enter_code, "field 'btn_enter_code' and method 'onClick'");
        target.btn_enter_code = Utils.castView(view, R.id.btn_enter_code, "field 'btn_enter_code'", Button.class);
        btnEnterCodeView = view;
        // The library's debouncing listener lets through only one click at a time, so rapid repeat
        // taps are dropped before reaching target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invitation_code, "field 'tv_invitation_code' and method 'onClick'");
        target.tv_invitation_code = Utils.castView(view, R.id.tv_invitation_code, "field 'tv_invitation_code'", TextView.class);
        tvInvitationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager is looked up and cast in one step and gets no click listener.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // The share button is needed only for its click, so no field on the activity is set.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
        tvTitleLeftView = view;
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
        InvitationActivity target = this.target;
        // A second call fails fast instead of clearing views that may already be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so the binding no longer refers to the activity even if a
        // later step fails.
        this.target = null;

        target.btn_enter_code = null;
        target.tv_invitation_code = null;
        target.mViewPager = null;

        // The listeners capture the activity, so removing them keeps the views from holding it
        // after unbind.
        btnEnterCodeView.setOnClickListener(null);
        btnEnterCodeView = null;
        tvInvitationCodeView.setOnClickListener(null);
        tvInvitationCodeView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        tvTitleLeftView.setOnClickListener(null);
        tvTitleLeftView = null;
    }
}
