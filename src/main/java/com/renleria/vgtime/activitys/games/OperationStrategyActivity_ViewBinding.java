/*
 * Connects OperationStrategyActivity's recyclerView field to the recycler_view view and clears it
 * in unbind. The one-argument constructor looks the view up in the activity window's decor view,
 * and a view that is missing or of the wrong type makes binding fail.
 */
package com.renleria.vgtime.activitys.games;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class OperationStrategyActivity_ViewBinding implements Unbinder {
  private OperationStrategyActivity target;

  @UiThread
  public OperationStrategyActivity_ViewBinding(OperationStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationStrategyActivity_ViewBinding(OperationStrategyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationStrategyActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
