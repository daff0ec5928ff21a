/*
 * Robolectric tests of ChatActivity for account 1 (王校长). openChat logs in, builds the chat for a
 * peer and keeps the controller, the activity and the message list for the helpers. lastRowText
 * reads the newest row, and clickItem drives the extend menu and reports which activity it
 * started. The tests cover sending, a voice call that leaves a record row, a call refused without
 * a connection, a recall row, and a contact saved from an incoming nickname.
 */
package com.dorrerix.cnooc.baileina.message;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.ui.ease.ChatActivity;
import com.dorrerix.cnooc.baileina.ui.ease.VideoCallActivity;
import com.dorrerix.cnooc.baileina.ui.ease.VoiceCallActivity;
import com.dorrerix.cnooc.baileina.wigdet.BaiLeiNaHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat screen (ChatActivity with ChatFragment). */
public class ChatTest extends MessageTest {

    /**
     * Kept so the chat can be paused while a call screen covers it and resumed afterwards.
     */
    private ActivityController<ChatActivity> controller;
    private ChatActivity chat;
    private ListView messages;

    /** Logs 王校长 in and opens his single chat with a peer, as a tapped conversation does. */
    private void openChat(String peer) {
        logIn("1", "13800000001");
        controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", peer)).setup();
        chat = controller.get();
        messages = (ListView) chat.findViewById(R.id.ease_message_list);
    }

    /** The text of the newest row. */
    private String lastRowText(int textId) {
        // Index getCount() - 1 is the newest row, so at least one row must exist.
        return ((TextView) row(messages, messages.getCount() - 1).findViewById(textId)).getText().toString();
    }

    /** Clicks the extend-menu item with this label and returns the activity it started, or null. */
    private Intent clickItem(int labelRes) {
        chat.findViewById(R.id.ease_btn_more).performClick();
        ViewGroup items = (ViewGroup) chat.findViewById(R.id.ease_extend_menu_container);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Items are matched by their displayed text, so the match follows the string resource.
            // Every item with that label gets clicked.
            if (((TextView) items.getChildAt(i)).getText().toString().equals(chat.getString(labelRes))) {
                items.getChildAt(i).performClick();
            }
        }
        // Null when no item started an activity, which callWithoutConnectionToasts relies on.
        return shadowOf(chat).getNextStartedActivity();
    }

    @Test
    public void typedMessageIsSentAndListed() {
        openChat("13800000005");
        // Counting the rows first proves that exactly one row was added.
        int before = messages.getCount();
        ((EditText) chat.findViewById(R.id.ease_et_sendmessage)).setText("周六见");
        chat.findViewById(R.id.ease_btn_send).performClick();
        assertEquals(before + 1, messages.getCount());
        assertEquals("周六见", lastRowText(R.id.ease_tv_chatcontent));
        // The message is also stored in the chat SDK's conversation, keyed by the peer id.
        assertEquals("周六见", EMClient.getInstance().chatManager().getConversation("13800000005")
                .getLastMessage().getBody().getMessage());
    }

    @Test
    public void voiceCallHangUpLeavesCallRecord() {
        openChat("13800000006");
        Intent call = clickItem(R.string.attach_voice_call);
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("13800000006", call.getStringExtra("username"));
        // Pausing the chat matches the call screen covering it.
        controller.pause();
        VoiceCallActivity voice = Robolectric.buildActivity(VoiceCallActivity.class, call).setup().get();
        voice.findViewById(R.id.btn_hangup_call).performClick();
        assertTrue(voice.isFinishing());
        // Once resumed, the list shows the call record row added by the hang-up.
        controller.resume();
        assertEquals("[语音通话] 通话结束", lastRowText(R.id.tv_call_record));

        // The connection is still up here, so the video item starts VideoCallActivity.
        assertEquals(VideoCallActivity.class.getName(),
                clickItem(R.string.attach_video_call).getComponent().getClassName());
    }

    @Test
    public void callWithoutConnectionToasts() {
        openChat("13800000006");
        // Logging out disconnects the client. The callbacks are empty because the result does not
        // matter.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Without a connection, no call screen is started and only a toast appears.
        assertNull(clickItem(R.string.attach_video_call));
        assertEquals(chat.getString(R.string.not_connect_to_server), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recalledMessageShowsRecallRow() {
        openChat("13800000007");
        // The body is empty. The message_recall attribute alone makes this a recall, and
        // receiveMessage delivers it as if it came from the network.
        EMMessage recall = EMMessage.createTxtReceiveMessage("", "13800000007");
        recall.setAttribute("message_recall", true);
        EMClient.getInstance().chatManager().receiveMessage(recall);
        // The expected text is built with the helper's own display name, so it holds whatever name
        // the helper resolves.
        assertEquals(BaiLeiNaHelper.getInstance().getDisplayName("13800000007") + "撤回了一条消息",
                lastRowText(R.id.tv_recall));
    }

    @Test
    public void receivedNicknameSavesContact() {
        // "alice" is not among the seeded contacts, so only the nickname attribute can add her.
        openChat("alice");
        EMMessage in = EMMessage.createTxtReceiveMessage("hi", "alice");
        in.setAttribute("nickname", "Alice");
        EMClient.getInstance().chatManager().receiveMessage(in);
        assertEquals("Alice", BaiLeiNaHelper.getInstance().getContactList().get("alice").getNickname());
        assertEquals("hi", lastRowText(R.id.ease_tv_chatcontent));
    }
}
