// Stand-in for EaseUI's plain text row (com.hyphenate.easeui.widget.chatrow.EaseChatRowText).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/** The default row: the message text in a bubble, coloured by direction. */
public class EaseChatRowText extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        LayoutInflater.from(context).inflate(R.layout.ease_row_text, this);
        contentView = (TextView) findViewById(R.id.ease_tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        // The text is set as plain text, whereas EaseUI's row first turns emoji codes into smiley
        // images.
        contentView.setText(message.getBody().getMessage());
        contentView.setBackgroundColor(getResources().getColor(message.direct() == EMMessage.Direct.SEND
                ? R.color.ease_bubble_send : R.color.ease_bubble_receive));
    }
}
