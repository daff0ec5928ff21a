// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMCallBack.
package com.hyphenate;

/**
 * Result of an asynchronous client call (login, logout). The stand-in calls it synchronously.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
