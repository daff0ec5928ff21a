/*
 * Assigns the five view fields of UnfilledOrderAdapter.ViewHolder from the row passed to
 * ButterKnife.bind, including the OrderProductListView that lists an order's goods. unbind clears
 * them so the holder stops referring to those views.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.wigdet.OrderProductListView;

public class UnfilledOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnfilledOrderAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup fails with an error naming the field if its id is absent or
   * the view is of another type.
   */
  @UiThread
  public UnfilledOrderAdapter$ViewHolder_ViewBinding(UnfilledOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.lvUnfillOrder = Utils.findRequiredViewAsType(source, R.id.lv_unfill_order, "field 'lvUnfillOrder'", OrderProductListView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfilledOrderAdapter.ViewHolder target = this.target;
    // target is cleared first, so only the first unbind clears the fields and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.lvUnfillOrder = null;
    target.tvTotalMoney = null;
    target.ivPay = null;
    target.ivCancel = null;
  }
}
