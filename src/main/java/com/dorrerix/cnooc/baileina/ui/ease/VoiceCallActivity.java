package com.dorrerix.cnooc.baileina.ui.ease;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseActivity;
import com.dorrerix.cnooc.baileina.wigdet.BaiLeiNaHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * Voice call screen. Extras: "username" (the peer) and "isComingCall". Hanging up saves a call record
 * (a TXT message with is_voice_call = true) in the chat with the peer, then closes the screen.
 */
public class VoiceCallActivity extends BaseActivity {

    private String username;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_voice_call;
    }

    @Override
    public void initView() {
        username = getIntent().getStringExtra("username");
        boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        TextView tvNick = (TextView) findViewById(R.id.tv_call_nick);
        TextView tvState = (TextView) findViewById(R.id.tv_call_state);
        tvNick.setText(BaiLeiNaHelper.getInstance().getDisplayName(username));
        tvState.setText(isComingCall ? R.string.ease_call_incoming : R.string.ease_call_outgoing);
        findViewById(R.id.btn_hangup_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });
    }

    /** The attribute that marks this screen's call record. */
    protected String getCallAttribute() {
        return "is_voice_call";
    }

    private void hangUp() {
        if (!TextUtils.isEmpty(username)) {
            EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.ease_call_end), username);
            message.setAttribute(getCallAttribute(), true);
            EMClient.getInstance().chatManager().sendMessage(message);
        }
        finish();
    }
}
