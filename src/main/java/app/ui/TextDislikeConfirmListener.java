/*
 * Confirm callback for TextDislikeClickListener's dialog. On the dialog's button press it calls
 * dislikeFromDialog with that listener's comment and views, and position -1 so the views are
 * redrawn directly.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class TextDislikeConfirmListener implements MaterialDialog.SingleButtonCallback {
    private final TextDislikeClickListener listener;
    TextDislikeConfirmListener(TextDislikeClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        TextDislikeClickListener l = this.listener;
        CommentListFragment.dislikeFromDialog(l.fragment, l.comment, -1, l.text, l.icon);
    }
}
