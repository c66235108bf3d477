/*
 * Confirm callback for TextLikeClickListener's un-like dialog. On the dialog's button press it
 * repeats the like toggle using that listener's comment and views, with position -1.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class TextLikeConfirmListener implements MaterialDialog.SingleButtonCallback {
    private final TextLikeClickListener listener;
    TextLikeConfirmListener(TextLikeClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        TextLikeClickListener l = this.listener;
        CommentListFragment.likeFromDialog(l.fragment, l.comment, -1, l.text, l.icon);
    }
}
