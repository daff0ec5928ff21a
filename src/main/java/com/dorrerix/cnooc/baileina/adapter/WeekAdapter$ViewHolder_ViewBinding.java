/*
 * Sets WeekAdapter.ViewHolder's tvSupplySort field to the tv_supply_sort view of the row given to
 * ButterKnife.bind, and unbind releases it.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class WeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekAdapter.ViewHolder target;

  @UiThread
  public WeekAdapter$ViewHolder_ViewBinding(WeekAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the row has no TextView with this id.
    target.tvSupplySort = Utils.findRequiredViewAsType(source, R.id.tv_supply_sort, "field 'tvSupplySort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekAdapter.ViewHolder target = this.target;
    // Only the first unbind clears the field; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupplySort = null;
  }
}
