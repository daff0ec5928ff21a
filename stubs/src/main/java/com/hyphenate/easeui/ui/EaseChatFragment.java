// Stand-in for EaseUI's com.hyphenate.easeui.ui.EaseChatFragment: a chat screen over the in-memory
// EMClient stand-in (text messages only).
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Arguments: "userId" (the peer, group or room id) and "chatType" (1 single, the default; 2 group;
 * 3 chat room). The view is ease_fragment_chat (title_bar, ease_message_list, input_menu); a subclass
 * may inflate it itself in onCreateView.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    /** What the app adds to the chat screen. */
    public interface EaseChatFragmentHelper {
        /** Last chance to add attributes to a message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title bar's right button was clicked. */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** A row was clicked; true when the app handled it. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** An extend-menu item was clicked; true when the app handled it. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected ListView listView;
    protected int chatType;
    protected String toChatUsername;
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    protected MessageAdapter messageAdapter;
    private EaseChatFragmentHelper chatFragmentHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString("userId");
            // An argument of another type (e.g. an EMMessage.ChatType) reads as the default, single chat.
            chatType = args.getInt("chatType", CHATTYPE_SINGLE);
        } else {
            chatType = CHATTYPE_SINGLE;
        }
        View view = getView();
        titleBar = (EaseTitleBar) view.findViewById(R.id.title_bar);
        listView = (ListView) view.findViewById(R.id.ease_message_list);
        inputMenu = (EaseChatInputMenu) view.findViewById(R.id.input_menu);
        extendMenuItemClickListener = new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                // The stand-in has no built-in items, so an item the helper leaves alone does nothing.
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onExtendMenuItemClick(itemId, view);
                }
            }
        };
        registerExtendMenuItem();
        setUpView();
    }

    /**
     * Titles the screen, builds the message list (with the helper's custom rows) and wires sending.
     */
    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        EaseCustomChatRowProvider provider = chatFragmentHelper == null ? null
                : chatFragmentHelper.onSetCustomChatRowProvider();
        messageAdapter = new MessageAdapter(provider);
        listView.setAdapter(messageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleClick(messageAdapter.getItem(position));
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (chatFragmentHelper == null) {
                    return false;
                }
                chatFragmentHelper.onMessageBubbleLongClick(messageAdapter.getItem(position));
                return true;
            }
        });
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
        refreshMessages();
    }

    /**
     * Hook for the extend-menu items (inputMenu.registerExtendMenuItem with extendMenuItemClickListener).
     * The stand-in has no built-in items (pictures, location), so the base registers none.
     */
    protected void registerExtendMenuItem() {
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Sends a text to toChatUsername (after the helper's onSetMessageAttributes) and shows it. */
    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    /** Reloads this conversation's messages into the list and scrolls to the newest. */
    protected void refreshMessages() {
        if (messageAdapter == null) {
            return;
        }
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        messageAdapter.setMessages(conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages());
        if (messageAdapter.getCount() > 0) {
            listView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        // Messages saved elsewhere meanwhile (e.g. a call record) show up on return.
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /** Refreshes the list (on the UI thread) when one of the messages belongs to this conversation. */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        boolean mine = false;
        for (EMMessage message : messages) {
            if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                mine = true;
            }
        }
        if (mine && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMessages();
                }
            });
        }
    }

    /**
     * Rows: type 0 sent text, 1 received text, 1 + n for the provider's custom type n (n >= 1).
     */
    protected class MessageAdapter extends BaseAdapter {

        private final EaseCustomChatRowProvider provider;
        private List<EMMessage> messages = new ArrayList<>();

        MessageAdapter(EaseCustomChatRowProvider provider) {
            this.provider = provider;
        }

        void setMessages(List<EMMessage> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2 + (provider == null ? 0 : provider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            if (provider != null) {
                int customType = provider.getCustomChatRowType(message);
                if (customType > 0) {
                    return 1 + customType;
                }
            }
            return message.direct() == EMMessage.Direct.SEND ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            if (getItemViewType(position) > 1) {
                EaseChatRowPresenter presenter = provider.getCustomChatRow(message, position, this);
                if (presenter != null) {
                    return presenter.getChatRow(convertView, getActivity(), message, position, this);
                }
            }
            if (convertView instanceof EaseChatRowText) {
                ((EaseChatRowText) convertView).setUpView(message, position);
                return convertView;
            }
            return new EaseChatRowText(getActivity(), message, position, this);
        }
    }
}
