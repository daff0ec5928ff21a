// Stand-in for EaseUI's com.hyphenate.easeui.widget.EaseTitleBar.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * A title row: a centred title and an optional image button on the right.
 */
public class EaseTitleBar extends RelativeLayout {

    private TextView titleView;
    private View rightLayout;
    private ImageView rightImage;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes go to RelativeLayout but are not read here, whereas EaseUI's title
        // bar takes its title, images and background from them.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        titleView = (TextView) findViewById(R.id.ease_title);
        rightLayout = findViewById(R.id.ease_right_layout);
        rightImage = (ImageView) findViewById(R.id.ease_right_image);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows the right-hand button with this image. */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightLayout.setVisibility(View.VISIBLE);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public View getRightLayout() {
        return rightLayout;
    }
}
