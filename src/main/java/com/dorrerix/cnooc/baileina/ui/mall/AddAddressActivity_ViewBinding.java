/*
 * Binds AddAddressActivity's views by id into its fields and routes clicks on the region text,
 * default toggle and save button to onViewClicked, each through a DebouncingOnClickListener.
 * unbind undoes both, clearing the fields and removing the listeners, and may run only once.
 */
package com.dorrerix.cnooc.baileina.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvCityView;
  private View ivSetDefultView;
  private View tvSaveView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the id is missing from the layout or the view has
    // another type.
    target.etReciver = Utils.findRequiredViewAsType(source, R.id.et_reciver, "field 'etReciver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Kept so unbind can detach this listener later.
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addr_detail, "field 'etAddrDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_set_defult, "field 'ivSetDefult' and method 'onViewClicked'");
    target.ivSetDefult = Utils.castView(view, R.id.iv_set_defult, "field 'ivSetDefult'", ImageView.class);
    ivSetDefultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReciver = null;
    target.etPhone = null;
    target.tvCity = null;
    target.etAddrDetail = null;
    target.ivSetDefult = null;

    // Removing the listeners stops the views from reaching the activity through target.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivSetDefultView.setOnClickListener(null);
    ivSetDefultView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
