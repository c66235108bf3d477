/*
 * Binds an OtherPersonalActivity's view fields to views in its layout and sends clicks on a subset
 * of those views to the activity's onClick(View). The constructor looks up each view by resource
 * id under a root view, casts it to the field's declared type and stores it in the activity. For
 * every view that gets a listener, the binding also keeps its own reference. unbind() reverses
 * this work: it clears the activity's fields, detaches each listener and drops its own references.
 * Construct the binding after the layout exists, and call unbind at most once per instance.
 */
package com.renleria.vgtime.activitys.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyLevelProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import skin.support.circleimageview.widget.SkinCompatCircleImageView;

public class OtherPersonalActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. unbind() sets it back to null, and that null
     * is the only sign unbind() checks to detect a second call.
     */
    public OtherPersonalActivity activity;
    /**
     * These fields hold each view that has a click listener. Some views, such as tv_follow and the
     * rl_my_* rows, have no field on the activity, so these fields are the only handles unbind()
     * can use to detach their listeners.
     */
    public View ciAccountPhotoView;
    public View ivAccountLevelView;
    public View llAccountTitleView;
    public View tvFollowNumberView;
    public View tvFollowedNumberView;
    public View llAccountBadgeEmptyView;
    public View tvAccountBackView;
    public View rlAttentionView;
    public View rlSendLetterView;
    public View tvFollowView;
    public View tvFollowedView;
    public View llGameWantPlayView;
    public View llGamePlayingView;
    public View llGamePlayedView;
    public View llGamePlayThroughView;
    public View tvAccountMoreTaskView;
    public View rlAccountBadgeCountView;
    public View rlMyTimelineView;
    public View rlMyCollectView;
    public View rlMyBlockView;
    public View rlMyMsgView;
    public View rlMyPaymentView;
    public View rlMyDraftView;
    public View rlMyBlockUserView;
    public View rlBlockUserView;

    /**
     * Uses the window's decor view as the search root, so every lookup covers the whole window,
     * including content set by setContentView. If it is called before the layout is set, the first
     * required lookup fails with an exception.
     */
    @UiThread
    public OtherPersonalActivity_ViewBinding(OtherPersonalActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Any root view can be passed as source. Each required lookup throws if the id is missing or
     * the view has the wrong type. The quoted description string is used only to build that
     * exception's message, so a failure names the field or method that needed the view.
     */
    @UiThread
    public OtherPersonalActivity_ViewBinding(final OtherPersonalActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType finds the view and casts it in one step. Order does not matter
        // between plain lookups, but every id must exist under source or construction stops at the
        // first missing one.
        activity.iv_account_bg = Utils.findRequiredViewAsType(source, R.id.iv_account_bg, "field 'iv_account_bg'", ImageView.class);
        activity.ll_my_container = Utils.findRequiredViewAsType(source, R.id.ll_my_container, "field 'll_my_container'", LinearLayout.class);
        // The field name and the id differ here: the field rl_account_setting is filled from
        // R.id.rl_account_setting_logined. Renaming either the field or the id means updating this
        // pairing by hand.
        activity.rl_account_setting = Utils.findRequiredViewAsType(source, R.id.rl_account_setting_logined, "field 'rl_account_setting'", RelativeLayout.class);
        activity.tv_account_bg = Utils.findRequiredViewAsType(source, R.id.tv_account_bg, "field 'tv_account_bg'", TextView.class);
        activity.iv_account_select_bg = Utils.findRequiredViewAsType(source, R.id.iv_account_select_bg, "field 'iv_account_select_bg'", ImageView.class);
        // Views that are both fields and click targets are found once as a plain View and then
        // cast. The description mentions both the field and onClick, so a missing id reports both
        // uses. The same view object is then stored in the activity and in the binding's own
        // field.
        View view = Utils.findRequiredView(source, R.id.ci_account_photo, "field 'ci_account_photo' and method 'onClick'");
        activity.ci_account_photo = Utils.castView(view, R.id.ci_account_photo, "field 'ci_account_photo'", SkinCompatCircleImageView.class);
        ciAccountPhotoView = view;
        // Each listener in this constructor forwards to the same activity.onClick, so that method
        // must tell sources apart by clickedView's id. DebouncingOnClickListener ignores a repeat
        // click that arrives before its posted reset has run, which stops a fast double tap from
        // opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The activity referenced here is the final constructor parameter captured by the
                // anonymous class, not this.activity. A listener still attached after unbind()
                // would therefore keep calling into the activity, which is why unbind() detaches
                // every listener explicitly.
                activity.onClick(clickedView);
            }
        });
        activity.tv_account_nickname = Utils.findRequiredViewAsType(source, R.id.tv_account_nickname, "field 'tv_account_nickname'", TextView.class);
        // The level icon and the title row below use the same find, cast and listen sequence. Only
        // their ids and target fields differ.
        view = Utils.findRequiredView(source, R.id.iv_account_level, "field 'iv_account_level' and method 'onClick'");
        activity.iv_account_level = Utils.castView(view, R.id.iv_account_level, "field 'iv_account_level'", ImageView.class);
        ivAccountLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.ll_account_identify = Utils.findRequiredViewAsType(source, R.id.ll_account_identify, "field 'll_account_identify'", LinearLayout.class);
        activity.iv_account_identify = Utils.findRequiredViewAsType(source, R.id.iv_account_identify, "field 'iv_account_identify'", ImageView.class);
        activity.tv_account_identify = Utils.findRequiredViewAsType(source, R.id.tv_account_identify, "field 'tv_account_identify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_account_title, "field 'll_account_title' and method 'onClick'");
        activity.ll_account_title = Utils.castView(view, R.id.ll_account_title, "field 'll_account_title'", LinearLayout.class);
        llAccountTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.tv_account_title = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tv_account_title'", TextView.class);
        // The follow and followed counts are clickable TextViews. Their clicks reach onClick with
        // the number view itself as clickedView, not the label views tv_follow and tv_followed,
        // which are bound later as separate click targets.
        view = Utils.findRequiredView(source, R.id.tv_follow_number, "field 'tv_follow_number' and method 'onClick'");
        activity.tv_follow_number = Utils.castView(view, R.id.tv_follow_number, "field 'tv_follow_number'", TextView.class);
        tvFollowNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_followed_number, "field 'tv_followed_number' and method 'onClick'");
        activity.tv_followed_number = Utils.castView(view, R.id.tv_followed_number, "field 'tv_followed_number'", TextView.class);
        tvFollowedNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // The next views only display data, so they get no listener and no binding field. unbind()
        // still nulls them on the activity.
        activity.tv_liked_number = Utils.findRequiredViewAsType(source, R.id.tv_liked_number, "field 'tv_liked_number'", TextView.class);
        activity.tv_game_want_play_count = Utils.findRequiredViewAsType(source, R.id.tv_game_want_play_count, "field 'tv_game_want_play_count'", TextView.class);
        activity.tv_game_playing_count = Utils.findRequiredViewAsType(source, R.id.tv_game_playing_count, "field 'tv_game_playing_count'", TextView.class);
        activity.tv_game_played_count = Utils.findRequiredViewAsType(source, R.id.tv_game_played_count, "field 'tv_game_played_count'", TextView.class);
        activity.tv_game_play_through_count = Utils.findRequiredViewAsType(source, R.id.tv_game_play_through_count, "field 'tv_game_play_through_count'", TextView.class);
        activity.ll_account_level = Utils.findRequiredViewAsType(source, R.id.ll_account_level, "field 'll_account_level'", LinearLayout.class);
        activity.tv_account_my_level_tip = Utils.findRequiredViewAsType(source, R.id.tv_account_my_level_tip, "field 'tv_account_my_level_tip'", TextView.class);
        // The cast target is the project's own MyLevelProgressBar. The layout element for
        // mpb_account_level must be that class or a subclass, or the cast fails when the binding
        // is constructed.
        activity.mpb_account_level = Utils.findRequiredViewAsType(source, R.id.mpb_account_level, "field 'mpb_account_level'", MyLevelProgressBar.class);
        activity.tv_account_level = Utils.findRequiredViewAsType(source, R.id.tv_account_level, "field 'tv_account_level'", TextView.class);
        activity.ll_account_badge = Utils.findRequiredViewAsType(source, R.id.ll_account_badge, "field 'll_account_badge'", LinearLayout.class);
        activity.tv_account_badge_tip = Utils.findRequiredViewAsType(source, R.id.tv_account_badge_tip, "field 'tv_account_badge_tip'", TextView.class);
        activity.tv_account_badge_empty = Utils.findRequiredViewAsType(source, R.id.tv_account_badge_empty, "field 'tv_account_badge_empty'", TextView.class);
        activity.tv_account_badge_count = Utils.findRequiredViewAsType(source, R.id.tv_account_badge_count, "field 'tv_account_badge_count'", TextView.class);
        activity.rv_account_badge = Utils.findRequiredViewAsType(source, R.id.rv_account_badge, "field 'rv_account_badge'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_account_badge_empty, "field 'll_account_badge_empty' and method 'onClick'");
        activity.ll_account_badge_empty = Utils.castView(view, R.id.ll_account_badge_empty, "field 'll_account_badge_empty'", LinearLayout.class);
        llAccountBadgeEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.tv_my_timeline_num = Utils.findRequiredViewAsType(source, R.id.tv_my_timeline_num, "field 'tv_my_timeline_num'", TextView.class);
        activity.tv_my_tip_record_num = Utils.findRequiredViewAsType(source, R.id.tv_my_tip_record_num, "field 'tv_my_tip_record_num'", TextView.class);
        // Despite the word "view" in its name, this field is cast to ImageView, so the layout
        // element must be an ImageView.
        activity.view_my_draft_point = Utils.findRequiredViewAsType(source, R.id.view_my_draft_point, "field 'view_my_draft_point'", ImageView.class);
        activity.view_my_msg_point = Utils.findRequiredViewAsType(source, R.id.view_my_msg_point, "field 'view_my_msg_point'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_account_back, "field 'tv_account_back' and method 'onClick'");
        activity.tv_account_back = Utils.castView(view, R.id.tv_account_back, "field 'tv_account_back'", TextView.class);
        tvAccountBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.iv_attention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
        activity.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_attention, "field 'rl_attention' and method 'onClick'");
        activity.rl_attention = Utils.castView(view, R.id.rl_attention, "field 'rl_attention'", RelativeLayout.class);
        rlAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.iv_send_letter = Utils.findRequiredViewAsType(source, R.id.iv_send_letter, "field 'iv_send_letter'", ImageView.class);
        activity.tv_send_letter = Utils.findRequiredViewAsType(source, R.id.tv_send_letter, "field 'tv_send_letter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_send_letter, "field 'rl_send_letter' and method 'onClick'");
        activity.rl_send_letter = Utils.castView(view, R.id.rl_send_letter, "field 'rl_send_letter'", RelativeLayout.class);
        rlSendLetterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.tv_block_user = Utils.findRequiredViewAsType(source, R.id.tv_block_user, "field 'tv_block_user'", TextView.class);
        activity.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // Plain findRequiredView with no cast, so view_bottom accepts any View subclass in the
        // layout.
        activity.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
        activity.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        // From here to the end of the constructor, each view is bound only for clicks. The
        // description mentions only the method, the activity has no field for the view, and the
        // binding field that follows is its only reference.
        view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onClick'");
        tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_followed, "method 'onClick'");
        tvFollowedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // The four game-status rows (want play, playing, played, play through) each forward clicks
        // to onClick. The matching count TextViews inside them were bound earlier without
        // listeners.
        view = Utils.findRequiredView(source, R.id.ll_game_want_play, "method 'onClick'");
        llGameWantPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_game_playing, "method 'onClick'");
        llGamePlayingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_game_played, "method 'onClick'");
        llGamePlayedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_game_play_through, "method 'onClick'");
        llGamePlayThroughView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_more_task, "method 'onClick'");
        tvAccountMoreTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // rl_account_badge_count and ll_account_badge_empty both reach onClick, so the handler
        // decides by id whether the badge count row or the empty-state row was tapped.
        view = Utils.findRequiredView(source, R.id.rl_account_badge_count, "method 'onClick'");
        rlAccountBadgeCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // The rl_my_* rows carry no data fields here, only listeners. The activity can read their
        // state only through the clickedView passed to onClick.
        view = Utils.findRequiredView(source, R.id.rl_my_timeline, "method 'onClick'");
        rlMyTimelineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_collect, "method 'onClick'");
        rlMyCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_block, "method 'onClick'");
        rlMyBlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_msg, "method 'onClick'");
        rlMyMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_payment, "method 'onClick'");
        rlMyPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_draft, "method 'onClick'");
        rlMyDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // rl_my_block_user and rl_block_user are distinct ids that both forward to onClick.
        // Changing one id in the layout without updating its lookup here breaks construction with
        // a missing-view exception.
        view = Utils.findRequiredView(source, R.id.rl_my_block_user, "method 'onClick'");
        rlMyBlockUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_block_user, "method 'onClick'");
        rlBlockUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first, so the same activity can be used for clearing after
        // this.activity has been set to null.
        OtherPersonalActivity activity = this.activity;
        // A null activity means unbind() already ran. A second call fails fast with
        // IllegalStateException instead of throwing NullPointerException on the cleared view
        // fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the rest of the work, so even if a later line threw, the binding
            // would already count as unbound.
            this.activity = null;
            // Each field filled in the constructor is set to null here. Both lists must be updated
            // together when a binding is added or removed, or a view reference is left on the
            // activity.
            activity.iv_account_bg = null;
            activity.ll_my_container = null;
            activity.rl_account_setting = null;
            activity.tv_account_bg = null;
            activity.iv_account_select_bg = null;
            activity.ci_account_photo = null;
            activity.tv_account_nickname = null;
            activity.iv_account_level = null;
            activity.ll_account_identify = null;
            activity.iv_account_identify = null;
            activity.tv_account_identify = null;
            activity.ll_account_title = null;
            activity.tv_account_title = null;
            activity.tv_follow_number = null;
            activity.tv_followed_number = null;
            activity.tv_liked_number = null;
            activity.tv_game_want_play_count = null;
            activity.tv_game_playing_count = null;
            activity.tv_game_played_count = null;
            activity.tv_game_play_through_count = null;
            activity.ll_account_level = null;
            activity.tv_account_my_level_tip = null;
            activity.mpb_account_level = null;
            activity.tv_account_level = null;
            activity.ll_account_badge = null;
            activity.tv_account_badge_tip = null;
            activity.tv_account_badge_empty = null;
            activity.tv_account_badge_count = null;
            activity.rv_account_badge = null;
            activity.ll_account_badge_empty = null;
            activity.tv_my_timeline_num = null;
            activity.tv_my_tip_record_num = null;
            activity.view_my_draft_point = null;
            activity.view_my_msg_point = null;
            activity.tv_account_back = null;
            activity.iv_attention = null;
            activity.tv_attention = null;
            activity.rl_attention = null;
            activity.iv_send_letter = null;
            activity.tv_send_letter = null;
            activity.rl_send_letter = null;
            activity.tv_block_user = null;
            activity.ll_bottom = null;
            activity.view_bottom = null;
            activity.swipe_refresh_layout = null;
            // For each click target, the listener is removed before the binding's reference is
            // dropped. Removing it breaks the chain from view to listener to captured activity.
            // Reversing the two steps would throw NullPointerException on the now-null field.
            ciAccountPhotoView.setOnClickListener(null);
            ciAccountPhotoView = null;
            ivAccountLevelView.setOnClickListener(null);
            ivAccountLevelView = null;
            llAccountTitleView.setOnClickListener(null);
            llAccountTitleView = null;
            tvFollowNumberView.setOnClickListener(null);
            tvFollowNumberView = null;
            tvFollowedNumberView.setOnClickListener(null);
            tvFollowedNumberView = null;
            llAccountBadgeEmptyView.setOnClickListener(null);
            llAccountBadgeEmptyView = null;
            tvAccountBackView.setOnClickListener(null);
            tvAccountBackView = null;
            rlAttentionView.setOnClickListener(null);
            rlAttentionView = null;
            rlSendLetterView.setOnClickListener(null);
            rlSendLetterView = null;
            // tvFollowView and the click-only views after it have no activity field, so this
            // detach is the only place their listeners are removed.
            tvFollowView.setOnClickListener(null);
            tvFollowView = null;
            tvFollowedView.setOnClickListener(null);
            tvFollowedView = null;
            llGameWantPlayView.setOnClickListener(null);
            llGameWantPlayView = null;
            llGamePlayingView.setOnClickListener(null);
            llGamePlayingView = null;
            llGamePlayedView.setOnClickListener(null);
            llGamePlayedView = null;
            llGamePlayThroughView.setOnClickListener(null);
            llGamePlayThroughView = null;
            tvAccountMoreTaskView.setOnClickListener(null);
            tvAccountMoreTaskView = null;
            rlAccountBadgeCountView.setOnClickListener(null);
            rlAccountBadgeCountView = null;
            rlMyTimelineView.setOnClickListener(null);
            rlMyTimelineView = null;
            rlMyCollectView.setOnClickListener(null);
            rlMyCollectView = null;
            rlMyBlockView.setOnClickListener(null);
            rlMyBlockView = null;
            rlMyMsgView.setOnClickListener(null);
            rlMyMsgView = null;
            rlMyPaymentView.setOnClickListener(null);
            rlMyPaymentView = null;
            rlMyDraftView.setOnClickListener(null);
            rlMyDraftView = null;
            rlMyBlockUserView.setOnClickListener(null);
            rlMyBlockUserView = null;
            // The last click target. When this returns, the binding holds no views and no
            // activity, and it cannot be reused because a second unbind() throws.
            rlBlockUserView.setOnClickListener(null);
            rlBlockUserView = null;
        }
    }
}
