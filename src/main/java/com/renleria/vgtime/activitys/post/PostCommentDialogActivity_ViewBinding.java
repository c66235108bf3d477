/*
 * Binds the ek_bar view to PostCommentDialogActivity's myCommentKeyBoard field and forwards its
 * debounced clicks to the activity's onClick. The same view object is kept in viewSource so that
 * unbind can remove the listener; calling unbind twice throws.
 */
package com.renleria.vgtime.activitys.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.keyboard.emoticons.MyCommentKeyBoard;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PostCommentDialogActivity_ViewBinding implements Unbinder {
    public PostCommentDialogActivity target;

    public View viewSource;

    @UiThread
    public PostCommentDialogActivity_ViewBinding(PostCommentDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostCommentDialogActivity_ViewBinding(final PostCommentDialogActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ek_bar, "field 'myCommentKeyBoard' and method 'onClick'");
        // castView checks that the found view is a MyCommentKeyBoard, so a layout with another
        // view type under ek_bar fails here, at bind time.
        target.myCommentKeyBoard = Utils.castView(view, R.id.ek_bar, "field 'myCommentKeyBoard'", MyCommentKeyBoard.class);
        viewSource = view;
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
        PostCommentDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myCommentKeyBoard = null;

        // Removing the listener drops the anonymous listener and, with it, its captured reference
        // to the activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
