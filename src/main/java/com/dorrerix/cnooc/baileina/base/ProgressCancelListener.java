/*
 * A single no-argument method, so an anonymous class can serve as the cancel hook.
 */
package com.dorrerix.cnooc.baileina.base;

/**
 * 进度框被取消时回调（ProgressSubscriber 借此取消订阅）。
 */
public interface ProgressCancelListener {
    void OnCancelProgress();
}
