/*
 * Connects RollListActivity's view fields to the views in its layout and routes clicks on the
 * start-date, end-date and arrange-course views to onViewClicked. Each clickable view is kept in a
 * field so unbind can detach its listener, and unbind clears every field it set on the activity.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class RollListActivity_ViewBinding implements Unbinder {
  private RollListActivity target;

  private View view2131296905;

  private View view2131296848;

  private View view2131296805;

  /**
   * Uses the activity's window decor view as the root to search for the bound views.
   */
  @UiThread
  public RollListActivity_ViewBinding(RollListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollListActivity_ViewBinding(final RollListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view2131296905 = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRollCall = Utils.findRequiredViewAsType(source, R.id.rv_roll_call, "field 'rvRollCall'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrange_course, "field 'tvArrangeCourse' and method 'onViewClicked'");
    target.tvArrangeCourse = Utils.castView(view, R.id.tv_arrange_course, "field 'tvArrangeCourse'", TextView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
  }

  /**
   * May be called only once: a second call throws because target is already null. Listeners are
   * removed so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RollListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.rvRollCall = null;
    target.tvArrangeCourse = null;
    target.clEmpty = null;

    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
