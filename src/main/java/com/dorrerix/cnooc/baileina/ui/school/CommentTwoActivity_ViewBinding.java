/*
 * Connects CommentTwoActivity's rvCommentTwo field to the view with id rv_comment_two, and clears
 * it again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if the view is missing or has another type. A second unbind throws
 * IllegalStateException because the first call sets target to null.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class CommentTwoActivity_ViewBinding implements Unbinder {
  private CommentTwoActivity target;

  @UiThread
  public CommentTwoActivity_ViewBinding(CommentTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentTwoActivity_ViewBinding(CommentTwoActivity target, View source) {
    this.target = target;

    target.rvCommentTwo = Utils.findRequiredViewAsType(source, R.id.rv_comment_two, "field 'rvCommentTwo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentTwo = null;
  }
}
