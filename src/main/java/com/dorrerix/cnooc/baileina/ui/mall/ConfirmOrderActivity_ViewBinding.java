/*
 * Fills ConfirmOrderActivity's five view fields by id and sends clicks on the choose-address and
 * commit views to onViewClicked. The constructor keeps both clickable views so that unbind can
 * later detach their listeners and null every field. unbind works only once.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.wigdet.OrderProductListView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to detect a second call.
   */
  private ConfirmOrderActivity target;

  private View ivChooseAddrView;

  private View tvCommitOrderView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if its id is absent or the view is of another
    // type.
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.lv_confirm_order, "field 'lvConfirmOrder'", OrderProductListView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // iv_choose_addr and tv_commit_order have no fields; their views are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_choose_addr, "method 'onViewClicked'");
    ivChooseAddrView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "method 'onViewClicked'");
    tvCommitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiverName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.lvConfirmOrder = null;
    target.tvTotalMoney = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    ivChooseAddrView.setOnClickListener(null);
    ivChooseAddrView = null;
    tvCommitOrderView.setOnClickListener(null);
    tvCommitOrderView = null;
  }
}
