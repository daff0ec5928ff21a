/*
 * Binds TeacherShowActivity's WebView field to the wv_show view, found from the activity's decor
 * view, and clears it on unbind; no click listeners are attached.
 */
package com.dorrerix.cnooc.baileina.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class TeacherShowActivity_ViewBinding implements Unbinder {
  private TeacherShowActivity target;

  @UiThread
  public TeacherShowActivity_ViewBinding(TeacherShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherShowActivity_ViewBinding(TeacherShowActivity target, View source) {
    this.target = target;

    // Fails with the quoted field description if the layout lacks wv_show or the view is not a
    // WebView.
    target.wvShow = Utils.findRequiredViewAsType(source, R.id.wv_show, "field 'wvShow'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is nulled on the first call.
    TeacherShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvShow = null;
  }
}
