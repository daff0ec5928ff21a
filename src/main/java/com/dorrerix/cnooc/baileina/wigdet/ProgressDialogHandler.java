/*
 * Shows and hides a single "加载中..." ProgressDialog through messages handled on the main looper, so
 * any thread can send SHOW_PROGRESS_DIALOG or DISMISS_PROGRESS_DIALOG. The dialog is created
 * lazily on show and dropped on dismiss, so each show after a dismiss builds a new one, while
 * repeated shows reuse the dialog already visible. A user cancel only calls the listener and
 * leaves the field set, so a later dismiss message still clears it.
 */
package com.dorrerix.cnooc.baileina.wigdet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorrerix.cnooc.baileina.base.ProgressCancelListener;

/**
 * 进度框的主线程 Handler：消息 1 显示进度框，消息 2 关闭。用户取消进度框时回调 OnCancelProgress。
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressDialog progressDialog;
    private final Context context;
    private final boolean cancelable;
    private final ProgressCancelListener cancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener cancelListener, boolean cancelable) {
        // Binding to the main looper makes handleMessage run on the UI thread even when the
        // handler is built on another thread.
        super(Looper.getMainLooper());
        this.context = context;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(cancelable);
            // Touches outside the dialog never cancel it; only the back key can, and only when
            // cancelable is true.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (cancelListener != null) {
                        cancelListener.OnCancelProgress();
                    }
                }
            });
        }
        // A second show message while the dialog is visible does nothing.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field means the next show builds a fresh dialog with the same settings.
            progressDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
