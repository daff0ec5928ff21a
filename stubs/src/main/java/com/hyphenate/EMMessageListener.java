// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMMessageListener (only the callback the app uses).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Told about incoming messages; register it with EMClient.getInstance().chatManager().addMessageListener.
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
