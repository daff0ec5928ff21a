// Stand-in for EaseUI's com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/** Makes the row of one kind of message for the chat list. */
public abstract class EaseChatRowPresenter {

    /**
     * The row for a message: convertView when it is a row of this list that can be reused, else a new
     * row from onCreateChatRow.
     */
    public View getChatRow(View convertView, Context context, EMMessage message, int position, BaseAdapter adapter) {
        if (convertView instanceof EaseChatRow) {
            EaseChatRow row = (EaseChatRow) convertView;
            row.setUpView(message, position);
            return row;
        }
        return onCreateChatRow(context, message, position, adapter);
    }

    protected abstract EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);
}
