/*
 * Finds the RecyclerView rv_unfilled_order in the layout, by default under the activity window's
 * decor view, and stores it in UnfilledOrderActivity.rvUnfilledOrder. unbind clears that field and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class UnfilledOrderActivity_ViewBinding implements Unbinder {
  private UnfilledOrderActivity target;

  @UiThread
  public UnfilledOrderActivity_ViewBinding(UnfilledOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnfilledOrderActivity_ViewBinding(UnfilledOrderActivity target, View source) {
    this.target = target;

    // Fails when the id is absent or the view is not a RecyclerView.
    target.rvUnfilledOrder = Utils.findRequiredViewAsType(source, R.id.rv_unfilled_order, "field 'rvUnfilledOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfilledOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUnfilledOrder = null;
  }
}
