/*
 * For each spec group, builds a title TextView and a horizontally scrolling row of chip TextViews,
 * stacked vertically in this view. A chip click marks only that chip as selected within its own
 * row, so selection is single within a group and independent between groups. The click then
 * reports the group title, chip name and chip index to the listener. Calling setData rebuilds
 * everything and drops any selection.
 */
package com.dorrerix.cnooc.baileina.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.bean.BigClassification;
import com.dorrerix.cnooc.baileina.interfaces.OnSelectedListener;

import java.util.List;

/**
 * 规格选择视图：每个分组一行标题加一排可选标签，组内单选，选中的标签高亮。
 * 点击回调 onSelected(分组标题, 标签名, 组内下标)。
 */
public class SpecSelectView extends LinearLayout {

    private OnSelectedListener onSelectedListener;

    public SpecSelectView(Context context) {
        this(context, null);
    }

    public SpecSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void setData(List<BigClassification> data) {
        // Clearing first makes repeated calls replace the content rather than append to it; null
        // data leaves the view empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        for (BigClassification group : data) {
            TextView title = new TextView(getContext());
            title.setText(group.getTitle());
            title.setTextColor(getResources().getColor(R.color.text));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(0, dp(8), 0, dp(4));
            addView(title);

            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            // The row is the scroll view's only child, so many chips scroll sideways instead of
            // wrapping.
            scroll.addView(row);
            addView(scroll);

            List<BigClassification.SmallClassification> items = group.getList();
            // A group with a null list still shows its title and an empty row.
            if (items == null) {
                continue;
            }
            for (int i = 0; i < items.size(); i++) {
                // i is the chip's position within its own group, and it is reported as the index.
                row.addView(createChip(row, group.getTitle(), items.get(i).getName(), i));
            }
        }
    }

    private TextView createChip(final LinearLayout row, final String groupTitle, final String name, final int index) {
        TextView chip = new TextView(getContext());
        chip.setText(name);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setBackgroundResource(R.drawable.spec_chip_bg);
        // Text colour and background are resources chosen by state, so setSelected in the click
        // handler changes how the chip looks.
        chip.setTextColor(getResources().getColorStateList(R.color.spec_chip_text));
        chip.setPadding(dp(12), dp(6), dp(12), dp(6));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(10);
        chip.setLayoutParams(params);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 组内单选：只有被点的标签处于选中状态
                for (int i = 0; i < row.getChildCount(); i++) {
                    row.getChildAt(i).setSelected(row.getChildAt(i) == v);
                }
                // The listener is read at click time, so a listener set after setData still
                // receives clicks.
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(groupTitle, name, index);
                }
            }
        });
        return chip;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to nearest. At density 1.5, 12 dp gives 18 + 0.5 = 18.5,
        // which truncates to 18.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
