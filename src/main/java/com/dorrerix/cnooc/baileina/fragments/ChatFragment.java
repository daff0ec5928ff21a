/*
 * Chat screen built on the EaseUI chat fragment, which also acts as its own helper. It inflates
 * the chat layout with a tinted title bar padded below the status bar. It saves sender nicknames
 * and avatars from incoming message attributes as contacts before the base class handles the
 * messages. In one-to-one chats it adds voice and video call entries to the input's extend menu.
 * Text messages flagged as call records or recalls get custom rows through CustomChatRowProvider,
 * and the call entries open the call activities only while the client is connected.
 */
package com.dorrerix.cnooc.baileina.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.config.App;
import com.dorrerix.cnooc.baileina.ui.ease.VideoCallActivity;
import com.dorrerix.cnooc.baileina.ui.ease.VoiceCallActivity;
import com.dorrerix.cnooc.baileina.wigdet.BaiLeiNaHelper;
import com.dorrerix.cnooc.baileina.wigdet.EaseChatRecallPresenter;
import com.dorrerix.cnooc.baileina.wigdet.EaseChatVoiceCallPresenter;

import java.util.List;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Menu item ids passed to registerExtendMenuItem and matched again in onExtendMenuItemClick.
     */
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;

    /**
     * Row type values returned by CustomChatRowProvider; each call kind has a sent and a received
     * value so each direction gets its own row type.
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_RECALL = 9;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.ease_fragment_chat, container, false);

        // titleBar is the base class's field; it is assigned here because this override inflates
        // the layout itself without calling super.
        titleBar = (EaseTitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.pink_text));

        if (titleBar != null) {
            // The padding change runs in a posted runnable after the current work finishes. It
            // adds App's statusBarHeight to the existing top padding so the bar content sits below
            // the status bar, once for each newly inflated bar.
            titleBar.post(new Runnable() {
                @Override
                public void run() {

                    titleBar.setPadding(titleBar.getPaddingLeft(),
                            titleBar.getPaddingTop() + App.getInstance().statusBarHeight,
                            titleBar.getPaddingRight(),
                            titleBar.getPaddingBottom());


                }
            });
        }
        return rootView;
    }

    @Override
    protected void setUpView() {
        // The helper is registered before the base setup runs, so any helper callbacks made during
        // that setup reach this fragment.
        setChatFragmentHelper(this);
        super.setUpView();


    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage msg : messages) {
            String nickname = msg.getStringAttribute("nickname", "");
            Log.e("fragmentMsg>>>",nickname+", "+msg.getStringAttribute("avatarURLPath", "")+"JJJ"+msg.getUserName());
            if (!TextUtils.isEmpty(nickname)) {
                EaseUser u = new EaseUser(msg.getUserName());
                u.setNickname(nickname);
                u.setAvatar(msg.getStringAttribute("avatarURLPath", ""));
                BaiLeiNaHelper.getInstance().getModel().saveContact(u);
            }
        }
        Log.e("JJJ","JJJ"+BaiLeiNaHelper.getInstance().getContactList().size());
        super.onMessageReceived(messages);
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {
        //handling when user click avatar
    }

    @Override
    public void onAvatarLongClick(String username) {
        //handling when user long click avatar
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，这里不做覆盖，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        //extend menu item clicked

        switch (itemId) {
            case ITEM_VIDEO_CALL:
                startVideoCall();
                break;
            case ITEM_VOICE_CALL:
                startVoiceCall();
                break;
            default:
                break;
        }
        //不覆盖已有的点击事件
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A fresh provider on each call; it holds no state.
        return new CustomChatRowProvider();
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        if (chatType == 1) { // 只有单聊时才加音视频通话
            inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.em_chat_voice_call_selector, ITEM_VOICE_CALL, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem(R.string.attach_video_call, R.drawable.em_chat_video_call_selector, ITEM_VIDEO_CALL, extendMenuItemClickListener);
        }

    }

    //------------------- voice/video call ---------------

    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            return 11;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return MESSAGE_TYPE_RECALL;
                }

            }
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)
                             || message.getBooleanAttribute("is_video_call", false)) {
                    return new EaseChatVoiceCallPresenter();
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return new EaseChatRecallPresenter();
                }
            }
            return null;
        }
    }

    /**
     * Starts an outgoing voice call to the current chat partner; when the client is not connected
     * it shows a toast and leaves the menu open.
     */
    protected void startVoiceCall() {
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            // The extend menu is hidden only after a call activity has been started.
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * make a video call
     */
    protected void startVideoCall() {
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            // Same flow as startVoiceCall, but opens VideoCallActivity.
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }

    }

}
