// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMClient: a local, in-memory client
// (the chat service can't be reached). Callbacks run synchronously on the caller's thread.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {

    /** Error codes, as the real SDK numbers them. */
    public static final int ERROR_INVALID_USER_NAME = 101;
    public static final int ERROR_INVALID_PASSWORD = 102;

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;
    private String lastUser;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Logs in when user and password are non-empty, else reports onError. A user other than the last
     * one starts with no conversations (each user has his own local history).
     */
    public void login(String user, String pwd, EMCallBack callBack) {
        if (TextUtils.isEmpty(user)) {
            callBack.onError(ERROR_INVALID_USER_NAME, "username is empty");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            callBack.onError(ERROR_INVALID_PASSWORD, "password is empty");
            return;
        }
        synchronized (this) {
            if (!user.equals(lastUser)) {
                chatManager.clearConversations();
            }
            currentUser = user;
            lastUser = user;
        }
        callBack.onSuccess();
    }

    /**
     * Logs the current user out; unbindToken has no push token to unbind here. Nobody being logged in
     * (e.g. after a restart, the session lives in memory only) also ends logged out.
     */
    public void logout(boolean unbindToken, EMCallBack callBack) {
        synchronized (this) {
            currentUser = null;
        }
        callBack.onSuccess();
    }

    /** True while a user is logged in. */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    /** The logged-in user, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
