/*
 * Fills CourseInfoActivity's seven TextView fields from the views tv_date through tv_class_room,
 * and sets them back to null on unbind. With only the activity given, the lookup runs against its
 * window's decor view, so the activity's layout must already be set or the lookups fail.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class CourseInfoActivity_ViewBinding implements Unbinder {
  private CourseInfoActivity target;

  @UiThread
  public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseInfoActivity_ViewBinding(CourseInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so a layout that
    // drops any of these ids fails here rather than later in disPlayData.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvTutor = Utils.findRequiredViewAsType(source, R.id.tv_tutor, "field 'tvTutor'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_class_room, "field 'tvClassRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind throw instead of running
    // twice.
    this.target = null;

    target.tvDate = null;
    target.tvClass = null;
    target.tvTeacher = null;
    target.tvArea = null;
    target.tvTutor = null;
    target.tvStartTime = null;
    target.tvClassRoom = null;
  }
}
