/*
 * Connects HomeWorkActivity's date fields, list, refresh layout, release button and empty-state
 * view to their layout views. Taps on the two date fields and the release button go to
 * onViewClicked. Each lookup starts from a root view and throws if an id is missing or the view is
 * of the wrong class. The three clickable views are kept here so that unbind can strip their
 * listeners after clearing the activity's fields, and unbind can run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeWorkActivity_ViewBinding implements Unbinder {
  private HomeWorkActivity target;

  private View viewTvStartDate;

  private View viewTvEndDate;

  private View viewTvReleaseHomeWork;

  @UiThread
  public HomeWorkActivity_ViewBinding(HomeWorkActivity target) {
    // The decor view covers the whole window, so all of the activity's ids can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkActivity_ViewBinding(final HomeWorkActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once and then cast, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    viewTvStartDate = view;
    // The listener is debounced, so a near-simultaneous second tap is ignored instead of opening
    // the picker or the release screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvHomeWork = Utils.findRequiredViewAsType(source, R.id.rv_home_work, "field 'rvHomeWork'", RecyclerView.class);
    target.srHomeWork = Utils.findRequiredViewAsType(source, R.id.sr_home_work, "field 'srHomeWork'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_release_home_work, "field 'tvReleaseHomeWork' and method 'onViewClicked'");
    target.tvReleaseHomeWork = Utils.castView(view, R.id.tv_release_home_work, "field 'tvReleaseHomeWork'", TextView.class);
    viewTvReleaseHomeWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clNoHomeWork = Utils.findRequiredViewAsType(source, R.id.cl_no_home_work, "field 'clNoHomeWork'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.rvHomeWork = null;
    target.srHomeWork = null;
    target.tvReleaseHomeWork = null;
    target.clNoHomeWork = null;

    // Removing the listeners drops their references to the activity, which would otherwise stay
    // reachable from the views after the fields are cleared.
    viewTvStartDate.setOnClickListener(null);
    viewTvStartDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewTvReleaseHomeWork.setOnClickListener(null);
    viewTvReleaseHomeWork = null;
  }
}
