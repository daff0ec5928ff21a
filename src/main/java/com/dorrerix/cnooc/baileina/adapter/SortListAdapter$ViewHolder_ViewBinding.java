/*
 * Sets SortListAdapter.ViewHolder's tvSupplySort field to the tv_supply_sort view of the row
 * passed to ButterKnife.bind, and unbind releases it.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class SortListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortListAdapter.ViewHolder target;

  @UiThread
  public SortListAdapter$ViewHolder_ViewBinding(SortListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the row has no TextView with this id.
    target.tvSupplySort = Utils.findRequiredViewAsType(source, R.id.tv_supply_sort, "field 'tvSupplySort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortListAdapter.ViewHolder target = this.target;
    // Only the first unbind clears the field; a later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupplySort = null;
  }
}
