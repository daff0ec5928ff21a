/*
 * Wires the views of ReleaseInformActivity into its fields, routes taps on four of them to
 * onViewClicked, and undoes that wiring in unbind. The constructor looks up each id in the source
 * view and casts it to the field's type. It keeps a reference to every clicked view so its
 * listener can be cleared later. unbind may run once, after which the target's bound fields are
 * null.
 */
package com.dorrerix.cnooc.baileina.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class ReleaseInformActivity_ViewBinding implements Unbinder {
  private ReleaseInformActivity target;

  private View tvChoseReciverView;
  private View ivCameraView;
  private View tvRecordingView;
  private View tvInformView;

  @UiThread
  public ReleaseInformActivity_ViewBinding(ReleaseInformActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseInformActivity_ViewBinding(final ReleaseInformActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout missing
    // any of these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_chose_reciver, "field 'tvChoseReciver' and method 'onViewClicked'");
    target.tvChoseReciver = Utils.castView(view, R.id.tv_chose_reciver, "field 'tvChoseReciver'", TextView.class);
    tvChoseReciverView = view;
    // DebouncingOnClickListener ignores further taps until its posted re-enable runs on the main
    // thread, so a fast double tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recording, "method 'onViewClicked'");
    tvRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inform, "method 'onViewClicked'");
    tvInformView = view;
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
    ReleaseInformActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoseReciver = null;
    target.etTitle = null;
    target.etContent = null;
    target.ivCamera = null;

    // Removing the listeners from the kept views stops them holding the activity through the
    // anonymous listener classes.
    tvChoseReciverView.setOnClickListener(null);
    tvChoseReciverView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    tvRecordingView.setOnClickListener(null);
    tvRecordingView = null;
    tvInformView.setOnClickListener(null);
    tvInformView = null;
  }
}
