/*
 * Fills MyKeyBoard's package-private view fields by looking up ids in a source view, and clears
 * them again on unbind. Each lookup is required and typed, so a missing id or a view of another
 * class makes the constructor throw. An instance can be unbound only once.
 */
package com.renleria.vgtime.widget.emoticons;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.keyboard.widget.FuncLayout;

public class MyKeyBoard_ViewBinding implements Unbinder {
  private MyKeyBoard target;

  @UiThread
  public MyKeyBoard_ViewBinding(MyKeyBoard target) {
    // The target itself serves as the source view, which fits MyKeyBoard inflating its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public MyKeyBoard_ViewBinding(MyKeyBoard target, View source) {
    this.target = target;

    // The quoted field description is used only to build the error message when the lookup fails.
    target.btnEmoticon = Utils.findRequiredViewAsType(source, R.id.ib_emotion, "field 'btnEmoticon'", ImageButton.class);
    target.btnMention = Utils.findRequiredViewAsType(source, R.id.ib_mention, "field 'btnMention'", ImageButton.class);
    target.btnPicture = Utils.findRequiredViewAsType(source, R.id.ib_picture, "field 'btnPicture'", ImageButton.class);
    target.btnAddGame = Utils.findRequiredViewAsType(source, R.id.ib_game, "field 'btnAddGame'", ImageButton.class);
    target.btnAddTag = Utils.findRequiredViewAsType(source, R.id.ib_tag, "field 'btnAddTag'", ImageButton.class);
    target.btnQuestion = Utils.findRequiredViewAsType(source, R.id.ib_question, "field 'btnQuestion'", ImageButton.class);
    target.lyKvml = Utils.findRequiredViewAsType(source, R.id.ly_kvml, "field 'lyKvml'", FuncLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKeyBoard target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // target.
    this.target = null;

    target.btnEmoticon = null;
    target.btnMention = null;
    target.btnPicture = null;
    target.btnAddGame = null;
    target.btnAddTag = null;
    target.btnQuestion = null;
    target.lyKvml = null;
  }
}
