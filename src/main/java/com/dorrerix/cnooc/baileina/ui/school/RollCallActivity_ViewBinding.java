/*
 * Assigns RollCallActivity's RecyclerView field and routes clicks on tv_commit to its no-argument
 * onViewClicked. unbind clears the field and removes the listener, and may be called only once.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class RollCallActivity_ViewBinding implements Unbinder {
  private RollCallActivity target;

  /**
   * Kept only so that unbind can remove the commit button's listener; the activity has no field
   * for it.
   */
  private View commitView;

  @UiThread
  public RollCallActivity_ViewBinding(RollCallActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollCallActivity_ViewBinding(final RollCallActivity target, View source) {
    this.target = target;

    View view;
    target.rvRollCall = Utils.findRequiredViewAsType(source, R.id.rv_roll_call, "field 'rvRollCall'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    commitView = view;
    // Rapid repeat taps are filtered, which avoids posting the same attendance twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RollCallActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRollCall = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
