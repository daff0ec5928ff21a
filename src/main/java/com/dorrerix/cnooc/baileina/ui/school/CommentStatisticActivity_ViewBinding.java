/*
 * Connects the comment statistic activity's fields to its layout. The constructor looks up each
 * view by ID and checks its type, and unbind clears the fields again so the activity's views are
 * released.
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

public class CommentStatisticActivity_ViewBinding implements Unbinder {
  private CommentStatisticActivity target;

  @UiThread
  public CommentStatisticActivity_ViewBinding(CommentStatisticActivity target) {
    // The decor view is the search root, so this only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentStatisticActivity_ViewBinding(CommentStatisticActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is of another type, naming the field in
    // the message, so no field is left null silently.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.commentProgress = Utils.findRequiredViewAsType(source, R.id.comment_progress, "field 'commentProgress'", ProgressBar.class);
    target.tvProgressRate = Utils.findRequiredViewAsType(source, R.id.tv_progress_rate, "field 'tvProgressRate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvUnComment = Utils.findRequiredViewAsType(source, R.id.tv_unComment, "field 'tvUnComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentStatisticActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.commentProgress = null;
    target.tvProgressRate = null;
    target.tvComment = null;
    target.tvUnComment = null;
  }
}
