/*
 * Connects GameStrategySetActivity's ll, sv and emptyLayout fields to their views by id and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view,
 * and a view that is missing or of the wrong type makes binding fail.
 */
package com.renleria.vgtime.activitys.games;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;

public class GameStrategySetActivity_ViewBinding implements Unbinder {
  private GameStrategySetActivity target;

  @UiThread
  public GameStrategySetActivity_ViewBinding(GameStrategySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameStrategySetActivity_ViewBinding(GameStrategySetActivity target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameStrategySetActivity target = this.target;
    // A second unbind throws, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.ll = null;
    target.sv = null;
    target.emptyLayout = null;
  }
}
