/*
 * Handles taps on the header comment's like text. Liking goes straight to
 * CommentListFragment.likeFromDialog with position -1, while un-liking first asks for confirmation
 * through TextLikeConfirmListener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renleria.vgtime.bean.comment.CommentListItemBean;
import com.renleria.vgtime.util.DialogUtils;

class TextLikeClickListener implements View.OnClickListener {
    /**
     * These fields are package-private so the confirm callback can read them. is_liked is read at
     * tap time.
     */
    final CommentListFragment fragment;
    final CommentListItemBean comment;
    final TextView text;
    final ImageView icon;
    TextLikeClickListener(CommentListFragment fragment, CommentListItemBean comment, TextView text, ImageView icon) {
        this.fragment = fragment;
        this.comment = comment;
        this.text = text;
        this.icon = icon;
    }
    @Override
    public void onClick(final View view) {
        if (comment.getIs_liked()) {
            DialogUtils.showConfirmDialog(CommentListFragment.getActivityForTextLike(fragment), "确定取消点赞么？", new TextLikeConfirmListener(this));
        } else {
            CommentListFragment.likeFromDialog(fragment, comment, -1, text, icon);
        }
    }
}
