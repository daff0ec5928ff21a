// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, 3.x Builder API), written
// from this app's callers.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * An options dialog with one to three linked columns: level 2 lists the items under the chosen level 1,
 * level 3 those under the chosen level 2. Items label themselves through IPickerViewData, else toString().
 * Each show starts at the first item of every column.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker column1, column2, column3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        title = builder.title;
        outSideCancelable = builder.outSideCancelable;
        dividerColor = builder.dividerColor;
        textColorCenter = builder.textColorCenter;
        contentTextSize = builder.contentTextSize;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected void addColumns(LinearLayout row) {
        column1 = addColumn(row);
        column2 = options2Items != null ? addColumn(row) : null;
        column3 = options2Items != null && options3Items != null ? addColumn(row) : null;
        fill(column1, options1Items);
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel2();
            }
        });
        if (column2 != null) {
            column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillLevel3();
                }
            });
        }
        fillLevel2();
    }

    private void fillLevel2() {
        if (column2 != null) {
            fill(column2, itemAt(options2Items, selected1()));
            fillLevel3();
        }
    }

    private void fillLevel3() {
        if (column3 != null) {
            fill(column3, itemAt(itemAt(options3Items, selected1()), selected2()));
        }
    }

    @Override
    protected void onConfirm(View v) {
        int o3 = column3 == null ? 0 : clamp(column3.getValue(),
                itemAt(itemAt(options3Items, selected1()), selected2()));
        listener.onOptionsSelect(selected1(), selected2(), o3, v);
    }

    private int selected1() {
        return clamp(column1.getValue(), options1Items);
    }

    private int selected2() {
        return column2 == null ? 0 : clamp(column2.getValue(), itemAt(options2Items, selected1()));
    }

    /** Index limited to the list's range (0 for an empty or missing list). */
    private static int clamp(int index, List<?> items) {
        int size = items == null ? 0 : items.size();
        return Math.max(0, Math.min(index, size - 1));
    }

    private static <E> E itemAt(List<E> items, int index) {
        return items != null && index < items.size() ? items.get(index) : null;
    }

    /** Shows the items' labels in the column from the first one on; an empty list shows one blank row. */
    private static void fill(NumberPicker column, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        // The old labels go first so that the new range never outgrows them.
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        // Every show rebuilds the columns at their first items, so an earlier choice is lost,
        // unlike the library, whose dialog reuses its wheels and keeps the last choice from one
        // show to the next.
        column.setValue(0);
        column.setWrapSelectorWheel(false);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private boolean outSideCancelable = true;
        private int dividerColor;
        private int textColorCenter;
        private int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /**
         * In this stub the colour only draws a thin line between the columns, unlike the library,
         * where it colours the lines that frame the selected row in each wheel.
         */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** Text size in sp. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** Whether a tap outside the dialog closes it. */
        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
