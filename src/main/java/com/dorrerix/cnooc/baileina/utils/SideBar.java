/*
 * Draws the 27 index letters in equal-height slots down the view and maps each touch to the slot
 * under the finger. The field choose holds the highlighted slot and is shared by onDraw and
 * onTouchEvent. While a finger is down, the bar is tinted. Each move into a new slot updates
 * choose, calls the listener and shows the letter in the optional TextView. Lifting or cancelling
 * resets choose to -1 and hides that TextView. The listener fires only when the slot changes, not
 * on every move.
 */
package com.dorrerix.cnooc.baileina.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 联系人列表右侧的字母索引条（A-Z 和 #）。按住或滑动时回调所触字母，并在 setTextView 给的
 * TextView 中显示该字母，松手后隐藏。
 */
public class SideBar extends View {

    /**
     * The slot index is the array index, and "#" comes last, as PinyinComparator also puts "#"
     * entries last.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * -1 means no letter is highlighted; any other value is an index into LETTERS.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        // Converts 12 sp to pixels so the letters follow the system font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textDialog = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float singleHeight = (float) height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF4081") : Color.parseColor("#666666"));
            // Centres the text in slot i. Ascent is negative, so subtracting half of (descent +
            // ascent) moves the baseline below the slot middle by half the glyph height.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Maps the finger's y to a slot. For example, y 500 in a 540 px bar gives 500 / 540 * 27 =
        // 25.0, which is "Z". A finger dragged past the bottom yields 27 or more, which the range
        // check below drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Every action other than up or cancel, including DOWN and MOVE, keeps the bar
                // tinted.
                setBackgroundColor(Color.parseColor("#22000000"));
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture, MOVE and UP, coming to
        // this view.
        return true;
    }
}
