package com.dorrerix.cnooc.baileina.ui.ease;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.fragments.ChatFragment;

/**
 * Hosts ChatFragment; the intent's extras ("userId", "chatType") become its arguments.
 */
public class ChatActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        // After a re-creation the restored fragment is already there.
        if (getSupportFragmentManager().findFragmentById(R.id.chat_container) == null) {
            ChatFragment chatFragment = new ChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.chat_container, chatFragment).commit();
        }
    }
}
