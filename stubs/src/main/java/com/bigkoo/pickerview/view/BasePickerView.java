// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, 3.x API), written from this
// app's callers: a plain AlertDialog holding NumberPicker columns built in code.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Shows the columns a subclass adds in a dialog with a confirm and a cancel button. Confirming calls
 * {@link #onConfirm(View)} with the view that was given to {@link #show(View)}.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected String title;
    protected boolean outSideCancelable = true;
    protected int dividerColor;      // 0: no divider between columns
    protected int textColorCenter;   // 0: the theme's colour
    protected int contentTextSize;   // sp, 0: the theme's size
    private AlertDialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Adds this picker's columns, set to their starting values. */
    protected abstract void addColumns(LinearLayout columns);

    /** Reports the chosen values; v is the view given to show (null for show()). */
    protected abstract void onConfirm(View v);

    public void show() {
        show(null);
    }

    public void show(final View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        if (dividerColor != 0) {
            GradientDrawable line = new GradientDrawable();
            line.setColor(dividerColor);
            line.setSize(2, 1);
            columns.setDividerDrawable(line);
            columns.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        addColumns(columns);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(columns)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm(v);
                    }
                })
                .setNegativeButton("取消", null);
        if (title != null) {
            builder.setTitle(title);
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    /** A new column added to the given row, styled with the configured text colour and size. */
    protected NumberPicker addColumn(LinearLayout columns) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                if (textColorCenter != 0) {
                    ((EditText) child).setTextColor(textColorCenter);
                }
                if (contentTextSize > 0) {
                    ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                }
            }
        }
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }
}
