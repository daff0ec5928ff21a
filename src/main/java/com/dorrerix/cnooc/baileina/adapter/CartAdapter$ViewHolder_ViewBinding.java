/*
 * Fills the view fields of a CartAdapter.ViewHolder from one inflated cart row and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * class name plus _ViewBinding. The constructor looks up each of the eight ids under source and
 * stores the typed view in the holder, and unbind nulls the same fields, so both lists must stay
 * in step with the holder's @BindView fields.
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

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as spent.
   */
  private CartAdapter.ViewHolder target;

  @UiThread
  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, and the quoted text names the
    // field in that error.
    target.ivItemDiscount = Utils.findRequiredViewAsType(source, R.id.iv_item_discount, "field 'ivItemDiscount'", ImageView.class);
    target.itemDiscountTitle = Utils.findRequiredViewAsType(source, R.id.item_discount_title, "field 'itemDiscountTitle'", TextView.class);
    target.tvItemDiscountContent = Utils.findRequiredViewAsType(source, R.id.tv_item_discount_content, "field 'tvItemDiscountContent'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemDiscount = null;
    target.itemDiscountTitle = null;
    target.tvItemDiscountContent = null;
    target.ivSelect = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.ivReduce = null;
    target.ivAdd = null;
  }
}
