/*
 * Binds the comment entry activity's text box and commit button to layout views and sends commit
 * clicks to the activity's onViewClicked. The commit view is kept in a field so that unbind can
 * remove its click listener after clearing the activity's references.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class CommentThreeActivity_ViewBinding implements Unbinder {
  private CommentThreeActivity target;

  /**
   * Kept only so that unbind can detach the commit click listener.
   */
  private View view2131296826;

  @UiThread
  public CommentThreeActivity_ViewBinding(CommentThreeActivity target) {
    // Looks up views from the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentThreeActivity_ViewBinding(final CommentThreeActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Fetched once so the same view serves as the field, after castView checks that it is a
    // TextView, and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131296826 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // fast double tap triggers only one check.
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
    CommentThreeActivity target = this.target;
    // A repeated unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvCommit = null;

    view2131296826.setOnClickListener(null);
    view2131296826 = null;
  }
}
