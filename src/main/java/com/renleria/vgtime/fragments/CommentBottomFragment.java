package com.renleria.vgtime.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

/**
 * Bottom input bar of a comment list (app.ui.CommentListFragment). A tap opens the comment editor:
 * on level 1 for a comment on the post itself, on level 2 for a reply to the root comment, quoting
 * its user and content. The list sets the fields before and after its loads.
 */
public class CommentBottomFragment extends BaseFragment {
    private TextView tv_comment_bottom_hint;

    private int postId;
    private int postType;
    private int commentLevel = 1;
    private boolean allowComment = true;
    private String sourceUserName;
    private String sourceContent;
    /**
     * Whether the list's last load succeeded; until then there is nothing to comment on.
     */
    private boolean loadSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_bottom;
    }

    @Override
    public void initViews(View view) {
        tv_comment_bottom_hint = view.findViewById(R.id.tv_comment_bottom_hint);
        showHint();
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor();
            }
        });
    }

    private void openEditor() {
        if (!loadSuccess) {
            Utils.toastShow(activity, "内容暂时无法评论");
        } else if (!BaseApplication.getInstance().isLogin()) {
            DialogUtils.showLoginDialog(activity, "评论");
        } else if (commentLevel == 2) {
            UIHelper.showPostCommentActivity(activity, String.valueOf(postId), String.valueOf(postType), sourceUserName, sourceContent, allowComment);
        } else {
            UIHelper.showPostCommentArticleActivity(activity, String.valueOf(postId), String.valueOf(postType), allowComment);
        }
    }

    /**
     * A reply bar names the user replied to, once the root comment has arrived.
     */
    private void showHint() {
        if (tv_comment_bottom_hint == null) {
            return;
        }
        if (!allowComment) {
            tv_comment_bottom_hint.setText("评论已关闭");
        } else if (commentLevel == 2 && !TextUtils.isEmpty(sourceUserName)) {
            tv_comment_bottom_hint.setText("回复 " + sourceUserName);
        } else {
            tv_comment_bottom_hint.setText("写评论...");
        }
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
        showHint();
    }

    public void setAllowComment(boolean allowComment) {
        this.allowComment = allowComment;
        showHint();
    }

    public void setSourceUserName(String sourceUserName) {
        this.sourceUserName = sourceUserName;
        showHint();
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }
}
