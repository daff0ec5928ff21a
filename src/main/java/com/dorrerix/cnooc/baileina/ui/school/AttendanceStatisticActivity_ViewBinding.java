/*
 * Binds the five statistic views into AttendanceStatisticActivity's fields and sets those fields
 * to null again on unbind; none of them gets a click listener.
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

/**
 * 考勤统计界面
 */
public class AttendanceStatisticActivity_ViewBinding implements Unbinder {

  private AttendanceStatisticActivity target;

  @UiThread
  public AttendanceStatisticActivity_ViewBinding(AttendanceStatisticActivity activity) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceStatisticActivity_ViewBinding(AttendanceStatisticActivity target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.attendanceProgress = Utils.findRequiredViewAsType(source, R.id.attendance_progress, "field 'attendanceProgress'", ProgressBar.class);
    target.tvProgressRate = Utils.findRequiredViewAsType(source, R.id.tv_progress_rate, "field 'tvProgressRate'", TextView.class);
    target.tvAttendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
    target.tvUnAttedance = Utils.findRequiredViewAsType(source, R.id.tv_unAttendance, "field 'tvUnAttedance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceStatisticActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.attendanceProgress = null;
    target.tvProgressRate = null;
    target.tvAttendance = null;
    target.tvUnAttedance = null;
  }
}
