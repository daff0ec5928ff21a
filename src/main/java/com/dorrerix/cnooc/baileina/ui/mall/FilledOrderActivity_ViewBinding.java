/*
 * Connects FilledOrderActivity's list and refresh-layout fields to their views by id, searching
 * the activity's decor view unless a root view is passed in. A missing id or a wrong view type
 * makes the lookup fail. unbind nulls both fields.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FilledOrderActivity_ViewBinding implements Unbinder {
  private FilledOrderActivity target;

  @UiThread
  public FilledOrderActivity_ViewBinding(FilledOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilledOrderActivity_ViewBinding(FilledOrderActivity target, View source) {
    this.target = target;

    target.rvFilledOrder = Utils.findRequiredViewAsType(source, R.id.rv_filled_order, "field 'rvFilledOrder'", RecyclerView.class);
    target.srFilledOrder = Utils.findRequiredViewAsType(source, R.id.sr_filled_order, "field 'srFilledOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilledOrderActivity target = this.target;
    // target is nulled on the first unbind, so calling it a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilledOrder = null;
    target.srFilledOrder = null;
  }
}
