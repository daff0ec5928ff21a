/*
 * Binds StudentListActivity's student list view and sends clicks on the finish view to
 * onViewClicked, which takes no view argument. The finish view is stored so unbind can remove its
 * listener.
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

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  private View view2131296856;

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentListActivity_ViewBinding(final StudentListActivity target, View source) {
    this.target = target;

    View view;
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
    // The finish view is only needed for its click, so it is looked up but not assigned to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudent = null;

    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
