// Stand-in for EaseUI's com.hyphenate.easeui.widget.chatrow.EaseChatRow.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

/**
 * One row of the message list. A subclass inflates its views in onInflateView and fills them from
 * {@link #message} in onSetUpView. Sent messages sit on the right, received ones on the left.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected final Context context;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        onInflateView();
        setUpView(message, position);
    }

    /** Shows another message in this row (rows are reused by the list). */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        onSetUpView();
    }

    public EMMessage getMessage() {
        return message;
    }

    protected abstract void onInflateView();

    protected abstract void onSetUpView();
}
