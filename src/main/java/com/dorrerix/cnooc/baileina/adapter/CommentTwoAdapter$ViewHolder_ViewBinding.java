/*
 * Binds the portrait, name, status text and row container of a CommentTwoAdapter.ViewHolder from
 * one inflated row, and clears those fields on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name plus _ViewBinding, so these ids and
 * fields must match the holder's @BindView list.
 */
package com.dorrerix.cnooc.baileina.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class CommentTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentTwoAdapter.ViewHolder target;

  @UiThread
  public CommentTwoAdapter$ViewHolder_ViewBinding(CommentTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails on a missing id or a wrong view class, and the quoted text names the field
    // in that error.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCommentStatus = Utils.findRequiredViewAsType(source, R.id.tv_comment_status, "field 'tvCommentStatus'", TextView.class);
    target.clCommentTwo = Utils.findRequiredViewAsType(source, R.id.cl_comment_two, "field 'clCommentTwo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTwoAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvCommentStatus = null;
    target.clCommentTwo = null;
  }
}
