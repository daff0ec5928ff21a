/*
 * Assigns the seven view fields of SortProductAdapter.ViewHolder from the row view passed to
 * ButterKnife.bind. unbind sets them back to null so the holder no longer refers to those views.
 * Each binding serves one holder and can be unbound once.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class SortProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortProductAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. A missing id, or a view of another type, stops binding with an
   * error naming the field, so the fields after it stay unset.
   */
  @UiThread
  public SortProductAdapter$ViewHolder_ViewBinding(SortProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSortDetail = Utils.findRequiredViewAsType(source, R.id.iv_sort_detail, "field 'ivSortDetail'", ImageView.class);
    target.tvSortContent = Utils.findRequiredViewAsType(source, R.id.tv_sort_content, "field 'tvSortContent'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.clItemSortDetail = Utils.findRequiredViewAsType(source, R.id.cl_item_sort_detail, "field 'clItemSortDetail'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortProductAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSortDetail = null;
    target.tvSortContent = null;
    target.tvOrderNum = null;
    target.tvStock = null;
    target.tvPrice = null;
    target.clItemSortDetail = null;
  }
}
