/*
 * Gives LetterFragment's contact-list icon a debounced click listener that calls onViewClicked,
 * keeping the view so unbind can remove the listener; unbind throws if the bindings were already
 * cleared.
 */
package com.dorrerix.cnooc.baileina.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class LetterFragment_ViewBinding implements Unbinder {
  private LetterFragment target;

  private View view2131296486;

  @UiThread
  public LetterFragment_ViewBinding(final LetterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_contact_list, "method 'onViewClicked'");
    view2131296486 = view;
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
    // Checked before anything is cleared, so a second unbind fails with this message rather than
    // on the nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
