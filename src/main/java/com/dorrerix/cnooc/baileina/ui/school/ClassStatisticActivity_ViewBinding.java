/*
 * Connects the class statistic activity's fields to views in its layout. The constructor looks up
 * each view by ID and casts it to the field's type, and unbind drops those references so the
 * activity's views are no longer held through it.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class ClassStatisticActivity_ViewBinding implements Unbinder {
  private ClassStatisticActivity target;

  @UiThread
  public ClassStatisticActivity_ViewBinding(ClassStatisticActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassStatisticActivity_ViewBinding(ClassStatisticActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the ID is missing or the view
    // has another type, rather than leaving the field null.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.classProgress = Utils.findRequiredViewAsType(source, R.id.class_progress, "field 'classProgress'", ProgressBar.class);
    target.tvProgressRate = Utils.findRequiredViewAsType(source, R.id.tv_progress_rate, "field 'tvProgressRate'", TextView.class);
    target.tvFilledClass = Utils.findRequiredViewAsType(source, R.id.tv_filled_class, "field 'tvFilledClass'", TextView.class);
    target.tvUnfilledClass = Utils.findRequiredViewAsType(source, R.id.tv_unfilled_class, "field 'tvUnfilledClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStatisticActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.classProgress = null;
    target.tvProgressRate = null;
    target.tvFilledClass = null;
    target.tvUnfilledClass = null;
  }
}
