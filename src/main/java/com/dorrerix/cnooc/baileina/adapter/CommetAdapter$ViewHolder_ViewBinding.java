/*
 * Binds the title, classroom, date, count and row container of a CommetAdapter.ViewHolder from one
 * inflated row, and clears those fields on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus _ViewBinding, so these ids and fields must
 * match the holder's @BindView list.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class CommetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommetAdapter.ViewHolder target;

  @UiThread
  public CommetAdapter$ViewHolder_ViewBinding(CommetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or a wrong view class, and the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_class_room, "field 'tvClassRoom'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommetAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClassRoom = null;
    target.tvDate = null;
    target.tvRest = null;
    target.clItem = null;
  }
}
