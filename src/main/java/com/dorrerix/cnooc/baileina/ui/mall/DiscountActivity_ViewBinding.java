/*
 * Connects DiscountActivity's three @BindView fields to their views by id, searching the
 * activity's decor view unless a root view is passed in. Each lookup fails if the id is absent or
 * the view has the wrong type. unbind nulls those same fields.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
    this.target = target;

    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rvDiscount'", RecyclerView.class);
    target.srDiscount = Utils.findRequiredViewAsType(source, R.id.sr_discount, "field 'srDiscount'", SmartRefreshLayout.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscount = null;
    target.srDiscount = null;
    target.clEmpty = null;
  }
}
