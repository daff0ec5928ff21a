/*
 * Generic in T, so each request declares its own response type for onNext.
 */
package com.dorrerix.cnooc.baileina.base;

/**
 * 请求成功的回调：ProgressSubscriber 把每个结果交给 onNext。
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
