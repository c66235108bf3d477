/*
 * Wires up PostLongActivity's long-post editor. By id, it finds the title area, block picker,
 * keyboard, title and content fields, cover views and scroll view, and stores them in the
 * activity's fields. Clicks on four of those views go to the activity's single onClick. The
 * constructor does all lookups and throws if a required id is missing from the layout; unbind
 * nulls every field and detaches the four listeners, and a second unbind throws.
 */
package com.renleria.vgtime.activitys.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.ProgressImageView;
import com.renleria.vgtime.widget.keyboard.emoticons.MyPostKeyBoard;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 *    长帖发布
 *
 */
public class PostLongActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value means the bindings have already been cleared.
     */
    public PostLongActivity target;

    /**
     * One per clickable view, in this order: block picker, add-cover, cover and cover-reload.
     * unbind detaches them in the same order.
     */
    public View viewSource;
    public View viewSource1;
    public View viewSource2;
    public View viewSource3;

    @UiThread
    public PostLongActivity_ViewBinding(PostLongActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostLongActivity_ViewBinding(final PostLongActivity target, View source) {
        this.target = target;

        // Reused for each view that is both a field and a click source, so the field and its
        // viewSource entry point at one object.
        View view;
        // Found without a type check, unlike the findRequiredViewAsType lookups below.
        target.title_editor = Utils.findRequiredView(source, R.id.editor_title_layout, "field 'title_editor'");
        view = Utils.findRequiredView(source, R.id.view_post_block, "field 'view_game' and method 'onClick'");
        target.view_game = view;
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_block_tip = Utils.findRequiredViewAsType(source, R.id.tv_block_tip, "field 'tv_block_tip'", TextView.class);
        target.tv_block_name = Utils.findRequiredViewAsType(source, R.id.tv_block_name, "field 'tv_block_name'", TextView.class);
        // Bound with a MyPostKeyBoard cast, so another view class under ek_bar in this layout
        // fails at bind time.
        target.myShortPostKeyBoard = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'myShortPostKeyBoard'", MyPostKeyBoard.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EmoticonsEditText.class);
        // castView checks the type and returns the same view that then gets the listener, so
        // rl_add_cover and viewSource1 are one object.
        view = Utils.findRequiredView(source, R.id.rl_add_cover, "field 'rl_add_cover' and method 'onClick'");
        target.rl_add_cover = Utils.castView(view, R.id.rl_add_cover, "field 'rl_add_cover'", RelativeLayout.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rl_cover' and method 'onClick'");
        target.rl_cover = Utils.castView(view, R.id.rl_cover, "field 'rl_cover'", RelativeLayout.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_cover gets no listener here; among the cover views, only rl_add_cover, rl_cover and
        // iv_cover_reload forward clicks.
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ProgressImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_cover_reload, "field 'iv_cover_reload' and method 'onClick'");
        target.iv_cover_reload = Utils.castView(view, R.id.iv_cover_reload, "field 'iv_cover_reload'", ImageView.class);
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostLongActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a field added there must also be
        // cleared here, or the activity keeps the view after unbind.
        target.title_editor = null;
        target.view_game = null;
        target.tv_block_tip = null;
        target.tv_block_name = null;
        target.myShortPostKeyBoard = null;
        target.et_title = null;
        target.et_content = null;
        target.rl_add_cover = null;
        target.rl_cover = null;
        target.iv_cover = null;
        target.iv_cover_reload = null;
        target.sv_content = null;

        // Each listener is removed before its reference is dropped, so the views stop calling back
        // into the released activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
    }
}
