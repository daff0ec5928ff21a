/*
 * Binds HomeFragment's views through ButterKnife: the constructor finds the portrait image,
 * nickname text and goods list in the inflated layout, writes them into the fragment's fields, and
 * gives the portrait and five text views a debounced click listener that forwards to
 * onViewClicked. Each clickable view is kept in its own field so unbind can detach its listener.
 * unbind clears the fragment's view fields and all six listeners and may run only once.
 */
package com.dorrerix.cnooc.baileina.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these six view fields is held only so unbind can remove that view's click listener.
   */
  private View view2131296502;

  private View view2131296910;

  private View view2131296823;

  private View view2131296872;

  private View view2131296814;

  private View view2131296903;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The portrait is both a bound field and a click target, so it is found once as a View and
    // then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    view2131296502 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, which keeps a quick double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so they are found and type-checked in one call and no
    // reference to them is kept here.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_supply, "method 'onViewClicked'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClicked'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onViewClicked'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onViewClicked'");
    view2131296903 = view;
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
    HomeFragment target = this.target;
    // A second call fails at once rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvNick = null;
    target.lvHome = null;

    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
