/*
 * Binds the course list screen's widgets into CourseListActivity fields and routes taps on the
 * last-week and next-week controls to its onViewClicked. The constructor looks up each view by id
 * from the source root and fails at once if any is absent, and unbind later reverses every
 * assignment. The two clickable views are kept in fields so that unbind can remove their listeners
 * after the activity's fields are nulled.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View viewTvLastWeek;

  private View viewTvNextWeek;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class, and the
    // quoted text names the member in that error.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tv_weeks, "field 'tvWeeks'", TextView.class);
    target.lvWeek = Utils.findRequiredViewAsType(source, R.id.lv_week, "field 'lvWeek'", ListView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_last_week, "method 'onViewClicked'");
    viewTvLastWeek = view;
    // Both buttons forward to the same target method with the clicked view, so the view itself is
    // what tells last week from next week.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_week, "method 'onViewClicked'");
    viewTvNextWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind call fails here rather than working on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.tvWeeks = null;
    target.lvWeek = null;
    target.tvDay = null;
    target.clEmpty = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewTvLastWeek.setOnClickListener(null);
    viewTvLastWeek = null;
    viewTvNextWeek.setOnClickListener(null);
    viewTvNextWeek = null;
  }
}
