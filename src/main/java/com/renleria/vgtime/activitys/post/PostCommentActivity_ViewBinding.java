/*
 * Connects the six @BindView fields of PostCommentActivity to their views by id, and clears them
 * again on unbind. title_editor is found as a plain View, while the other five fields are found
 * and type-checked as ScrollView, MyKeyBoard, RecyclerView, EmoticonsEditText and TextView. A
 * missing view or a wrong type stops binding with an exception that names the field.
 */
package com.renleria.vgtime.activitys.post;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.emoticons.MyKeyBoard;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsEditText;

public class PostCommentActivity_ViewBinding implements Unbinder {
    private PostCommentActivity target;

    @UiThread
    public PostCommentActivity_ViewBinding(PostCommentActivity target) {
        // Without an explicit root view, the search covers the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostCommentActivity_ViewBinding(PostCommentActivity target, View source) {
        this.target = target;

        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
        target.myCommentKeyBoard = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'myCommentKeyBoard'", MyKeyBoard.class);
        target.rv_pictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rv_pictures'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EmoticonsEditText.class);
        target.title_editor = Utils.findRequiredView(source, R.id.editor_title_layout, "field 'title_editor'");
        target.tv_editor_tv_count = Utils.findRequiredViewAsType(source, R.id.tv_editor_tv_count, "field 'tv_editor_tv_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostCommentActivity target = this.target;
        // A second unbind throws, because target is set to null by the first call. After unbind,
        // all six fields are null, so the activity must not touch them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sv_content = null;
        target.myCommentKeyBoard = null;
        target.rv_pictures = null;
        target.et_content = null;
        target.title_editor = null;
        target.tv_editor_tv_count = null;
    }
}
