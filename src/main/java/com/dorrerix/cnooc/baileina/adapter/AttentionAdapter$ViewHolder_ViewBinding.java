/*
 * Binds one image view and four text views of a product row holder to views found in its layout,
 * and clears them again. The constructor fills the holder's fields from the source view, and
 * unbind nulls them. Unbind may run only once, since a second call throws.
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

public class AttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionAdapter.ViewHolder target;

  @UiThread
  public AttentionAdapter$ViewHolder_ViewBinding(AttentionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing from the
    // source view or the view has another type.
    target.ivItemDiscount = Utils.findRequiredViewAsType(source, R.id.iv_item_discount, "field 'ivItemDiscount'", ImageView.class);
    target.itemDiscountTitle = Utils.findRequiredViewAsType(source, R.id.item_discount_title, "field 'itemDiscountTitle'", TextView.class);
    target.tvItemDiscountContent = Utils.findRequiredViewAsType(source, R.id.tv_item_discount_content, "field 'tvItemDiscountContent'", TextView.class);
    target.tvDiscountPriceContext = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_context, "field 'tvDiscountPriceContext'", TextView.class);
    target.itemDiscountPrice = Utils.findRequiredViewAsType(source, R.id.item_discount_price, "field 'itemDiscountPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes this call one-shot: the null check above turns
    // any repeat into an exception.
    this.target = null;

    target.ivItemDiscount = null;
    target.itemDiscountTitle = null;
    target.tvItemDiscountContent = null;
    target.tvDiscountPriceContext = null;
    target.itemDiscountPrice = null;
  }
}
