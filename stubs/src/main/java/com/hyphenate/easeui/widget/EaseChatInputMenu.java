// Stand-in for EaseUI's chat input menu (com.hyphenate.easeui.widget.EaseChatInputMenu).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * A text box with a send button, and a "+" button that opens the extend menu (the items registered with
 * registerExtendMenuItem). The "+" button shows once an item exists.
 */
public class EaseChatInputMenu extends LinearLayout {

    /** Told when an extend-menu item is clicked. */
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    /** Told when the user sends a non-empty text. */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private EditText editText;
    private View moreButton;
    private LinearLayout extendMenuContainer;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        editText = (EditText) findViewById(R.id.ease_et_sendmessage);
        moreButton = findViewById(R.id.ease_btn_more);
        extendMenuContainer = (LinearLayout) findViewById(R.id.ease_extend_menu_container);
        Button sendButton = (Button) findViewById(R.id.ease_btn_send);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.trim().length() == 0) {
                    return;
                }
                editText.setText("");
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenuContainer.setVisibility(extendMenuContainer.getVisibility() == View.VISIBLE
                        ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Adds an item (label, icon on top) to the extend menu; a click calls listener.onClick(itemId, item). */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId,
                                       final EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setGravity(android.view.Gravity.CENTER);
        item.setPadding(16, 8, 16, 8);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(itemId, v);
                }
            }
        });
        extendMenuContainer.addView(item);
        moreButton.setVisibility(View.VISIBLE);
    }

    public void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(View.GONE);
    }
}
