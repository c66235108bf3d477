package d7;

import android.app.Dialog;
import android.view.View;

import com.renleria.vgtime.bean.comment.CommentListItemBean;

/**
 * One action of a comment's "more" menu: the comment, the tapped entry and the menu dialog, which
 * the action closes itself when it needs to.
 */
public interface CommentMoreListener {
    void onAction(CommentListItemBean bean, View view, Dialog dialog);
}
