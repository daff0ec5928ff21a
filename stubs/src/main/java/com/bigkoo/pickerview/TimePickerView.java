// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, 3.x Builder API), written from
// this app's callers.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time dialog with one column per field switched on by setType
 * ({year, month, day, hour, minute, second}); each show starts at the current time. Fields without a
 * column keep the current time's value.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int YEAR = 0, MONTH = 1, DAY = 2;

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final NumberPicker[] columns = new NumberPicker[6];
    private Calendar start;

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        type = builder.type;
    }

    @Override
    protected void addColumns(LinearLayout row) {
        // Each show reads the current time again and rebuilds the columns, so an earlier choice is
        // lost, unlike the library, whose dialog reuses its wheels and keeps the last choice
        // between shows.
        start = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            columns[i] = null;
            if (type[i]) {
                NumberPicker picker = addColumn(row);
                picker.setMinValue(minOf(i));
                picker.setMaxValue(maxOf(i));
                picker.setValue(valueOf(i, start));
                columns[i] = picker;
            }
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        if (columns[YEAR] != null) {
            columns[YEAR].setOnValueChangedListener(monthChange);
        }
        if (columns[MONTH] != null) {
            columns[MONTH].setOnValueChangedListener(monthChange);
        }
        updateDays();
    }

    /** The day column's range follows the chosen year and month. */
    private void updateDays() {
        if (columns[DAY] != null) {
            columns[DAY].setMaxValue(daysInMonth());
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, columns[YEAR] != null ? columns[YEAR].getValue() : start.get(Calendar.YEAR));
        c.set(Calendar.MONTH, columns[MONTH] != null ? columns[MONTH].getValue() - 1 : start.get(Calendar.MONTH));
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onConfirm(View v) {
        Calendar c = (Calendar) start.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null && i != DAY) {
                c.set(FIELDS[i], i == MONTH ? columns[i].getValue() - 1 : columns[i].getValue());
            }
        }
        int day = columns[DAY] != null ? columns[DAY].getValue() : start.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        listener.onTimeSelect(c.getTime(), v);
    }

    private static int minOf(int i) {
        return i == YEAR ? 1900 : (i == MONTH || i == DAY) ? 1 : 0;
    }

    private static int maxOf(int i) {
        switch (i) {
            case YEAR:
                return 2100;
            case MONTH:
                return 12;
            case DAY:
                return 31;
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int valueOf(int i, Calendar c) {
        return i == MONTH ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[i]);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which columns show: {year, month, day, hour, minute, second}. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
