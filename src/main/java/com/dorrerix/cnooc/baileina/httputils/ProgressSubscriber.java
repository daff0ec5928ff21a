/*
 * Adapts an RxJava subscription to screen callbacks. onNext forwards each value to the supplied
 * listener, timeouts and refused connections show a toast, and cancelling the progress dialog
 * unsubscribes. The dialog is driven by messages posted through an optional handler, and
 * dismissing clears that handler so a second dismiss does nothing.
 */
package com.dorrerix.cnooc.baileina.httputils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dorrerix.cnooc.baileina.base.ProgressCancelListener;
import com.dorrerix.cnooc.baileina.base.SubscriberOnNextListener;
import com.dorrerix.cnooc.baileina.wigdet.ProgressDialogHandler;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {


    /**
     * When this is null, showProgressDialog and dismissProgressDialog do nothing.
     */
    public ProgressDialogHandler mHandler;//进度条
    public SubscriberOnNextListener<T> listener;//成功回调
    public Context mContext;

    public ProgressSubscriber(SubscriberOnNextListener<T> listener, Context context) {
        this.listener = listener;
        this.mContext = context;
    }

    /**
     * 显示Dialog
     */
    public void showProgressDialog() {

        if (mHandler != null) {
            mHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismissProgressDialog() {

        if (mHandler != null) {
            mHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mHandler = null;
        }
    }

    /**
     * 订阅开始时调用
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }


    /**
     * Both network cases show the same toast; other errors are only logged, and String.valueOf
     * makes a null message log as "null". The listener gets no error callback.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(mContext, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(mContext, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("error>>>", String.valueOf(e.getMessage()));
        }

    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }


    /**
     * 取消ProgressDialog的时候，取消对observable的订阅
     */
    @Override
    public void OnCancelProgress() {
        // Unsubscribing stops any further onNext delivery; the check skips the call when the
        // subscription has already ended.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
