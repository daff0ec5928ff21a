/*
 * Connects ApplicationFragment to its inflated layout. The constructor looks up each required view
 * in source, stores the portrait, name and report views in the fragment's fields, and attaches to
 * seven views a click listener that forwards to onViewClicked. Each clickable view is also kept in
 * a field of this binder so unbind can detach its listener later. unbind may run only once: it
 * drops the fragment reference first, then clears the fragment's view fields and every listener.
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

public class ApplicationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null and uses that to detect a second call.
     */
    private ApplicationFragment target;

    /**
     * The seven clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131296878;
    private View view2131296892;
    private View view2131296896;
    private View view2131296824;
    private View view2131296858;
    private View view2131296502;
    private View view2131296838;

    @UiThread
    public ApplicationFragment_ViewBinding(final ApplicationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, so the layout must contain every bound
        // id; the portrait is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
        target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
        view2131296502 = view;
        // ButterKnife's debouncing listener forwards the click to onViewClicked, which chooses the
        // screen by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name view has no click handler, so it is looked up by type only and not kept by this
        // binder.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_report_form, "field 'tvReportForm' and method 'onViewClicked'");
        target.tvReportForm = Utils.castView(view, R.id.tv_report_form, "field 'tvReportForm'", TextView.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are click sources only; the fragment keeps no field for them.
        view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
        view2131296878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_list, "method 'onViewClicked'");
        view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_roll_name, "method 'onViewClicked'");
        view2131296896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_work, "method 'onViewClicked'");
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ApplicationFragment target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPortrait = null;
        target.tvName = null;
        target.tvReportForm = null;

        // Removing the listeners releases the anonymous listeners, each of which references the
        // fragment, so the views no longer keep it reachable.
        view2131296502.setOnClickListener(null);
        view2131296502 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131296878.setOnClickListener(null);
        view2131296878 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131296896.setOnClickListener(null);
        view2131296896 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
    }
}
