/*
 * Wires MineFragment's layout to its fields and its click handler. The constructor looks up each
 * required view in the given root and stores tvName and ivPortrait on the target. It routes clicks
 * on ten views to the single target.onViewClicked(View), which must tell them apart by the view it
 * receives. Each clickable view is also kept in a field here so that unbind can detach its
 * listener later. unbind may run only once: it clears the target's fields and the held views, and
 * a second call throws.
 */
package com.dorrerix.cnooc.baileina.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; it is set to null by unbind, and that is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  private View ivPortraitView;

  private View unfilledView;

  private View statisticView;

  private View attendanceView;

  private View judgementView;

  private View showView;

  private View filledView;

  private View logoOutView;

  private View switchIdentityView;

  private View contactUsView;

  /**
   * Must run on the UI thread; source is the root that every id is searched in, and a missing id
   * makes the Utils lookup throw with the quoted description naming the field or method that
   * needed it.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // The portrait is both a field and a click source, so it is found once, cast to ImageView for
    // the field, and kept untyped for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    ivPortraitView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession and
    // passes the clicked view on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only receive clicks; no field takes them, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_unfilled, "method 'onViewClicked'");
    unfilledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistic, "method 'onViewClicked'");
    statisticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attendance, "method 'onViewClicked'");
    attendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_judgement, "method 'onViewClicked'");
    judgementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "method 'onViewClicked'");
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filled, "method 'onViewClicked'");
    filledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logo_out, "method 'onViewClicked'");
    logoOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_identity, "method 'onViewClicked'");
    switchIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    contactUsView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPortrait = null;

    // Listeners are removed from the views themselves because each anonymous listener holds the
    // target fragment, which would otherwise stay reachable from the view tree.
    ivPortraitView.setOnClickListener(null);
    ivPortraitView = null;
    unfilledView.setOnClickListener(null);
    unfilledView = null;
    statisticView.setOnClickListener(null);
    statisticView = null;
    attendanceView.setOnClickListener(null);
    attendanceView = null;
    judgementView.setOnClickListener(null);
    judgementView = null;
    showView.setOnClickListener(null);
    showView = null;
    filledView.setOnClickListener(null);
    filledView = null;
    logoOutView.setOnClickListener(null);
    logoOutView = null;
    switchIdentityView.setOnClickListener(null);
    switchIdentityView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
  }
}
