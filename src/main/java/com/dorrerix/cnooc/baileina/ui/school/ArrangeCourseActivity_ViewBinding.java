/*
 * Binds the schedule screen's labels into ArrangeCourseActivity's fields and sends clicks on eight
 * of them to its onViewClicked. Each clickable view is also kept in a field here so that unbind
 * can remove its listener. tv_class and tv_teacher are bound for display only, and tv_save is
 * bound for its click only, so it has no field on the activity.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

/**
 * 排课界面
 */
public class ArrangeCourseActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; unbind sets it to null, so a second unbind throws.
   */
  private ArrangeCourseActivity target;

  private View dateView;
  private View tutorView;
  private View startTimeView;
  private View classTimeView;
  private View classRoomView;
  private View conflictView;
  private View areaView;
  private View saveView;

  @UiThread
  public ArrangeCourseActivity_ViewBinding(ArrangeCourseActivity activity) {
    // Searches from the window's decor view, so any id in the activity's content layout can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ArrangeCourseActivity_ViewBinding(final ArrangeCourseActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error if the id is absent from the layout; the text passed here names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread has moved
    // past the first, so one burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only labels: bound to fields but given no click listener.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tutor, "field 'tvTutor' and method 'onViewClicked'");
    target.tvTutor = Utils.castView(view, R.id.tv_tutor, "field 'tvTutor'", TextView.class);
    tutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_time, "field 'tvClassTime' and method 'onViewClicked'");
    target.tvClassTime = Utils.castView(view, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    classTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_room, "field 'tvClassRoom' and method 'onViewClicked'");
    target.tvClassRoom = Utils.castView(view, R.id.tv_class_room, "field 'tvClassRoom'", TextView.class);
    classRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conflict, "field 'tvConflict' and method 'onViewClicked'");
    target.tvConflict = Utils.castView(view, R.id.tv_conflict, "field 'tvConflict'", TextView.class);
    conflictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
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
    ArrangeCourseActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds these views after unbind.
    target.tvDate = null;
    target.tvClass = null;
    target.tvTeacher = null;
    target.tvTutor = null;
    target.tvStartTime = null;
    target.tvClassTime = null;
    target.tvClassRoom = null;
    target.tvConflict = null;
    target.tvArea = null;

    // Each listener is removed before its reference is dropped, so a later click cannot call into
    // the unbound activity.
    dateView.setOnClickListener(null);
    dateView = null;
    tutorView.setOnClickListener(null);
    tutorView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    classTimeView.setOnClickListener(null);
    classTimeView = null;
    classRoomView.setOnClickListener(null);
    classRoomView = null;
    conflictView.setOnClickListener(null);
    conflictView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
