/*
 * Binds CommentFragment's rl_chat field to its view and clears it on unbind, which throws
 * IllegalStateException if it is called a second time.
 */
package com.renleria.vgtime.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class CommentFragment_ViewBinding implements Unbinder {
    private CommentFragment target;

    @UiThread
    public CommentFragment_ViewBinding(CommentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks rl_chat or holds another view type
        // there.
        target.rl_chat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rl_chat'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a second unbind fails the check above.
        this.target = null;

        target.rl_chat = null;
    }
}
