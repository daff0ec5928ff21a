/*
 * Binds AddressActivity's RecyclerView into rvAddr and sends debounced clicks on the add button to
 * onViewClicked; unbind clears both and throws if it is run twice.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View tvAddAddrView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddr = Utils.findRequiredViewAsType(source, R.id.rv_addr, "field 'rvAddr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_addr, "method 'onViewClicked'");
    tvAddAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, since onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddr = null;

    // Detaching the listener means the button no longer reaches the activity.
    tvAddAddrView.setOnClickListener(null);
    tvAddAddrView = null;
  }
}
