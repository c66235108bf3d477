/*
 * Handles taps on the dislike icon that bindCommentView attaches it to. A new dislike is sent at
 * once through CommentListFragment.dislikeFromDialog with position -1, while removing one first
 * asks for confirmation through TextDislikeConfirmListener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renleria.vgtime.bean.comment.CommentListItemBean;
import com.renleria.vgtime.util.DialogUtils;

class TextDislikeClickListener implements View.OnClickListener {
    /**
     * These fields are package-private so the confirm callback can read them. is_disliked is read
     * at tap time.
     */
    final CommentListFragment fragment;
    final CommentListItemBean comment;
    final TextView text;
    final ImageView icon;
    TextDislikeClickListener(CommentListFragment fragment, CommentListItemBean comment, TextView text, ImageView icon) {
        this.fragment = fragment;
        this.comment = comment;
        this.text = text;
        this.icon = icon;
    }
    @Override
    public void onClick(final View view) {
        if (comment.getIs_disliked()) {
            DialogUtils.showConfirmDialog(CommentListFragment.getActivityForTextDislike(fragment), "确定取消踩么？", new TextDislikeConfirmListener(this));
        } else {
            CommentListFragment.dislikeFromDialog(fragment, comment, -1, text, icon);
        }
    }
}
