/*
 * Connects ReleaseHoneWorkActivity's annotated fields to views in its layout and sends clicks on
 * the four clickable views to onViewClicked. The constructor finds every view and attaches the
 * listeners. unbind clears the fields and listeners again and may be called only once.
 */
package com.dorrerix.cnooc.baileina.ui.school;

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

public class ReleaseHoneWorkActivity_ViewBinding implements Unbinder {
  private ReleaseHoneWorkActivity target;

  /**
   * References to the clicked views are kept so that unbind can remove their listeners;
   * tv_recording and tv_inform have no field in the activity.
   */
  private View tvChoseReciverView;

  private View ivCameraView;

  private View tvRecordingView;

  private View tvInformView;

  @UiThread
  public ReleaseHoneWorkActivity_ViewBinding(ReleaseHoneWorkActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHoneWorkActivity_ViewBinding(final ReleaseHoneWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chose_reciver, "field 'tvChoseReciver' and method 'onViewClicked'");
    target.tvChoseReciver = Utils.castView(view, R.id.tv_chose_reciver, "field 'tvChoseReciver'", TextView.class);
    tvChoseReciverView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not submit or
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recording, "method 'onViewClicked'");
    tvRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inform, "method 'onViewClicked'");
    tvInformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseHoneWorkActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.tvTitle = null;
    target.tvChoseReciver = null;
    target.etTitle = null;
    target.etContent = null;
    target.ivCamera = null;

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
