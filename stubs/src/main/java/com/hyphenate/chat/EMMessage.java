// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMMessage (text messages only).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Type {
        TXT
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private final Type type;
    private final Direct direct;
    private final String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private final EMTextMessageBody body;
    private final long msgTime;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Type type, Direct direct, String from, String to, EMTextMessageBody body) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    /** A text message from the logged-in user to a peer (or a group / room id with setChatType). */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, Direct.SEND, EMClient.getInstance().getCurrentUser(), to,
                new EMTextMessageBody(content));
    }

    /**
     * Stand-in only: a text message that came from a peer to the logged-in user (setTo the group id for
     * a group). Hand it to chatManager().receiveMessage to deliver it.
     */
    public static EMMessage createTxtReceiveMessage(String content, String from) {
        return new EMMessage(Type.TXT, Direct.RECEIVE, from, EMClient.getInstance().getCurrentUser(),
                new EMTextMessageBody(content));
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other side: the receiver of a sent message, the sender of a received one. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    /** The conversation it belongs to: the peer for single chats, the group or room id otherwise. */
    public String conversationId() {
        return chatType == ChatType.Chat ? getUserName() : to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    /** The string attribute, or def when it is missing or not a string. */
    public synchronized String getStringAttribute(String key, String def) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : def;
    }

    /** The boolean attribute, or def when it is missing or not a boolean. */
    public synchronized boolean getBooleanAttribute(String key, boolean def) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : def;
    }
}
