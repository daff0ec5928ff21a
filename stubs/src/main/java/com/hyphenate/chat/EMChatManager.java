// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMChatManager: keeps the
// conversations in memory.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager() {
    }

    /**
     * Stores an outgoing message in its conversation. There is no server, so nobody receives it and no
     * listener is told.
     */
    public void sendMessage(EMMessage message) {
        store(message);
    }

    /**
     * Stand-in only (no server pushes messages here): stores a received message in its conversation and
     * tells every registered listener through onMessageReceived, on the caller's thread.
     */
    public void receiveMessage(EMMessage message) {
        store(message);
        List<EMMessageListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : copy) {
            listener.onMessageReceived(messages);
        }
    }

    /** All conversations by id (peer username for single chats, group id for groups). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** The conversation with that id, or null when it has no messages yet. */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    synchronized void clearConversations() {
        conversations.clear();
    }

    private synchronized void store(EMMessage message) {
        String id = message.conversationId();
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, EMConversation.typeOf(message.getChatType()));
            conversations.put(id, conversation);
        }
        conversation.appendMessage(message);
    }
}
