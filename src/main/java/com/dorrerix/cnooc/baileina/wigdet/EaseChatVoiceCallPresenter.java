/*
 * Chat-row presenter for call records. The row inflates em_row_call_record and, during set-up,
 * writes the message body into the voice or video record format and colours the background by
 * direction. Only is_voice_call is read: true selects the voice format, and anything else selects
 * the video one. A message that carries only is_video_call, or neither flag, is therefore shown as
 * a video call.
 */
package com.dorrerix.cnooc.baileina.wigdet;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Rows of voice / video call records (TXT messages with is_voice_call or is_video_call), for both
 * directions: "[语音通话] text" or "[视频通话] text".
 */
public class EaseChatVoiceCallPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return new CallRecordRow(context, message, position, adapter);
    }

    static class CallRecordRow extends EaseChatRow {

        private TextView recordView;

        CallRecordRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            LayoutInflater.from(context).inflate(R.layout.em_row_call_record, this);
            recordView = (TextView) findViewById(R.id.tv_call_record);
        }

        @Override
        protected void onSetUpView() {
            // The voice flag wins, as in ChatFragment's row types.
            int format = message.getBooleanAttribute("is_voice_call", false)
                    ? R.string.ease_call_record_voice : R.string.ease_call_record_video;
            // The body text becomes the format argument, so the label and the text appear together
            // in one TextView.
            recordView.setText(context.getString(format, message.getBody().getMessage()));
            // Sent and received records use different colour resources; that is the only visual
            // difference between the two directions.
            recordView.setBackgroundColor(getResources().getColor(message.direct() == EMMessage.Direct.SEND
                    ? R.color.ease_call_record_send : R.color.ease_call_record_receive));
        }
    }
}
