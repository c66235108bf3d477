/*
 * Wires ShortEditorActivity to its layout. The constructor looks up nine views by id and stores
 * them in the activity's fields. It then attaches debounced click listeners to five more views,
 * and all of them call the activity's single onClick. unbind reverses both steps: it nulls the
 * activity's fields, then detaches and drops the listener views. The constructor must run after
 * the activity's content is in place, because every lookup is required.
 */
package com.renleria.vgtime.activitys.post;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;

public class ShortEditorActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ShortEditorActivity target;

  /**
   * Kept so unbind can remove the picture button's click listener; the four view fields below
   * serve the same purpose for their views.
   */
  private View viewPicture;

  private View viewMention;

  private View viewContent;

  private View viewQuestion;

  private View viewPublish;

  @UiThread
  public ShortEditorActivity_ViewBinding(ShortEditorActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortEditorActivity_ViewBinding(final ShortEditorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is not of
    // the given class. A layout change that drops or retypes one of these views therefore fails at
    // binding time.
    target.rv_pictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rv_pictures'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.container_game = Utils.findRequiredViewAsType(source, R.id.flowlayout_game, "field 'container_game'", TagFlowLayout.class);
    target.container_tag = Utils.findRequiredViewAsType(source, R.id.flowlayout_tag, "field 'container_tag'", TagFlowLayout.class);
    target.fl_tags_container = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'fl_tags_container'", FrameLayout.class);
    // These two are bound as plain View, so no type check is applied.
    target.title_editor = Utils.findRequiredView(source, R.id.editor_title_layout, "field 'title_editor'");
    target.title_tag = Utils.findRequiredView(source, R.id.tag_title_layout, "field 'title_tag'");
    target.iv_question = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'iv_question'", ImageView.class);
    target.rl_question_tab = Utils.findRequiredViewAsType(source, R.id.rl_question_tab, "field 'rl_question_tab'", RelativeLayout.class);
    // The five clickable views are not stored on the activity; only this binding holds them.
    // Because they all share target.onClick, that method must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ib_picture, "method 'onClick'");
    viewPicture = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_mention, "method 'onClick'");
    viewMention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "method 'onClick'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortEditorActivity target = this.target;
    // Guards against a second call; without it, the already-nulled listener fields below would
    // throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pictures = null;
    target.et_content = null;
    target.container_game = null;
    target.container_tag = null;
    target.fl_tags_container = null;
    target.title_editor = null;
    target.title_tag = null;
    target.iv_question = null;
    target.rl_question_tab = null;

    // Clearing each listener breaks the link from the view back to the activity through the
    // anonymous listener class.
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewMention.setOnClickListener(null);
    viewMention = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
