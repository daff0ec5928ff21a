/*
 * Tests the Letter tab's conversation list for account 1. A group message and a chat-room message
 * are received before MainActivity exists, and a single message arrives while the tab is shown.
 * Each conversation is then tapped, and the ChatActivity intent is checked: no chatType extra for
 * a single chat, 2 for a group and 3 for a chat room. The contact-list icon opens
 * ContactListActivity.
 */
package com.dorrerix.cnooc.baileina.message;

import android.content.Intent;
import android.widget.ListView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.ui.MainActivity;
import com.dorrerix.cnooc.baileina.ui.ease.ChatActivity;
import com.dorrerix.cnooc.baileina.ui.ease.ContactListActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The Letter tab's conversation list. */
public class ConversationTest extends MessageTest {

    private MainActivity main;

    /**
     * Group and room messages need their chat type and a target id. The conversation is then
     * listed under the target (for example "class1"), not under the sender.
     */
    private static EMMessage received(String text, String from, EMMessage.ChatType type, String to) {
        EMMessage message = EMMessage.createTxtReceiveMessage(text, from);
        message.setChatType(type);
        message.setTo(to);
        return message;
    }

    /** Taps the conversation with this id and returns the intent it started. */
    private Intent open(String id) {
        ListView list = (ListView) main.findViewById(R.id.ease_conversation_list);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows hold EMConversation objects, so the match is made on conversationId.
            if (((EMConversation) list.getItemAtPosition(i)).conversationId().equals(id)) {
                tap(list, i);
                // Stops at the first match and returns the intent that the tap started.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        // fail throws, so the return below it only satisfies the compiler.
        fail("no conversation " + id);
        return null;
    }

    @Test
    public void letterTabListsConversationsAndOpensChats() {
        logIn("1", "13800000001");
        EMClient.getInstance().chatManager().receiveMessage(
                received("明天带琴谱", "13800000002", EMMessage.ChatType.GroupChat, "class1"));
        EMClient.getInstance().chatManager().receiveMessage(
                received("欢迎", "13800000003", EMMessage.ChatType.ChatRoom, "room7"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_letter).performClick();
        // The tab's list view exists only after its fragment has been created.
        waitFor(() -> main.findViewById(R.id.ease_conversation_list) != null);
        // arrives while the tab is shown: the list hears it and refreshes
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createTxtReceiveMessage("你好", "13800000004"));

        Intent single = open("13800000004");
        assertEquals(ChatActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("13800000004", single.getStringExtra("userId"));
        // A single chat carries no chatType extra at all, unlike groups (2) and rooms (3).
        assertFalse(single.hasExtra("chatType"));
        Intent group = open("class1");
        assertEquals("class1", group.getStringExtra("userId"));
        assertEquals(2, group.getIntExtra("chatType", 0));
        assertEquals(3, open("room7").getIntExtra("chatType", 0));

        main.findViewById(R.id.iv_contact_list).performClick();
        assertEquals(ContactListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
