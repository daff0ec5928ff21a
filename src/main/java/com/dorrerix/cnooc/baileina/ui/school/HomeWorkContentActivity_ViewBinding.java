/*
 * Assigns HomeWorkContentActivity's three text views from its layout and clears them again in
 * unbind; no click handling is bound. Each lookup throws if its id is missing or the view is not a
 * TextView.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class HomeWorkContentActivity_ViewBinding implements Unbinder {
  private HomeWorkContentActivity target;

  @UiThread
  public HomeWorkContentActivity_ViewBinding(HomeWorkContentActivity target) {
    // The window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkContentActivity_ViewBinding(HomeWorkContentActivity target, View source) {
    this.target = target;

    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkContentActivity target = this.target;
    // Unbinding twice throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClass = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
