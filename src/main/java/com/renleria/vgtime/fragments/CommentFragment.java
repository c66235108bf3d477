/*
 * Shows a comment bar that opens the short editor for the current post when the user is logged in,
 * and a login dialog otherwise. The host sets postId and detailType before the tap, and both go to
 * the editor as strings.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.d.CommentCallback;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.UIHelper;

public class CommentFragment extends BaseFragment {
    @BindView(R.id.rl_chat)
    RelativeLayout rl_chat;

    /**
     * Stays 0 until setPostId runs, and in that case the editor receives "0".
     */
    private int postId;

    private CommentCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    /**
     * Starts at 1, so a host that never calls setDetailType sends "1".
     */
    private int detailType = 1;

    @Override
    public void initViews(View view) {
        // The callback is taken only when the host activity implements CommentCallback; otherwise
        // it stays null.
        if (getActivity() instanceof CommentCallback)
            callback = (CommentCallback) getActivity();
        rl_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 登陆检测
                if (BaseApplication.getInstance().isLogin()) {
                    // Both values are read at tap time, so setters called after initViews still
                    // take effect.
                    UIHelper.showShortEditorActivity(activity,String.valueOf(postId),String.valueOf(detailType));
                } else {
                    DialogUtils.showLoginDialog(activity, "评论");
                }
            }
        });
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }
}
