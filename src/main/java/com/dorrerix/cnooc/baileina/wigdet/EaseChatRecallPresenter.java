/*
 * Chat-row presenter for recalled messages. The EaseUI adapter calls onCreateChatRow, and the row
 * inflates em_row_recall, then fills one centred line in onSetUpView according to the message
 * direction. A sent message shows the fixed self text. A received one puts the sender's display
 * name from BaiLeiNaHelper into the other text; that name falls back to the chat username when no
 * nickname is saved.
 */
package com.dorrerix.cnooc.baileina.wigdet;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Rows of recalled messages (message_recall): a centred note saying who recalled it.
 */
public class EaseChatRecallPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return new RecallRow(context, message, position, adapter);
    }

    static class RecallRow extends EaseChatRow {

        private TextView recallView;

        RecallRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            LayoutInflater.from(context).inflate(R.layout.em_row_recall, this);
            recallView = (TextView) findViewById(R.id.tv_recall);
        }

        @Override
        protected void onSetUpView() {
            // Centres the row in the list instead of aligning it to the sender's or receiver's
            // side.
            setGravity(Gravity.CENTER_HORIZONTAL);
            if (message.direct() == EMMessage.Direct.SEND) {
                recallView.setText(R.string.ease_recall_self);
            } else {
                // message.getFrom() is the chat username, which is looked up in the saved contacts
                // and passed as the format argument.
                recallView.setText(context.getString(R.string.ease_recall_other,
                        BaiLeiNaHelper.getInstance().getDisplayName(message.getFrom())));
            }
        }
    }
}
