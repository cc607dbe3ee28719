// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// a dialog of date and time wheels (year, month, day, hour, minute, second, as setType shows
// them) within a date range; returnData() hands the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import picker.CustomLayoutListener;
import picker.DatePickerLayoutListener;
import picker.wheel.ListWheelAdapter;

public class TimePickerView extends com.bigkoo.pickerview.view.a_2 {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] columns = new WheelView[6];
    private final int[] firsts = new int[6];

    TimePickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.layoutListener);
        listener = builder.listener;
        start = builder.startDate;
        end = builder.endDate;
        for (int i = 0; i < 6; i++) {
            columns[i] = addWheel(builder.textSize, builder.centerTextColor, builder.cyclic);
            columns[i].setLabel(builder.labels[i]);
            columns[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            final int column = i;
            columns[i].setOnItemSelectedListener(index -> fill(column + 1, read()));
        }
        fill(0, builder.date != null ? builder.date : Calendar.getInstance());
    }

    /** The wheels' date: each column's value, the day kept within its month. */
    private Calendar read() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firsts[0] + columns[0].getCurrentItem(), firsts[1] + columns[1].getCurrentItem(), 1);
        int day = Math.min(firsts[2] + columns[2].getCurrentItem(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        for (int i = 3; i < 6; i++) {
            calendar.set(FIELDS[i], firsts[i] + columns[i].getCurrentItem());
        }
        return calendar;
    }

    /** Refills the columns from the given one on so that they stand on the date, kept in range. */
    private void fill(int from, Calendar date) {
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int value = date.get(FIELDS[i]);
            int low = atStart ? start.get(FIELDS[i]) : date.getActualMinimum(FIELDS[i]);
            int high = atEnd ? end.get(FIELDS[i]) : date.getActualMaximum(FIELDS[i]);
            if (i >= from) {
                List<Integer> values = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    values.add(i == 1 ? v + 1 : v);
                }
                firsts[i] = low;
                columns[i].setAdapter(new ListWheelAdapter<>(values));
                columns[i].setCurrentItem(value - low);
            }
            atStart = atStart && value == low;
            atEnd = atEnd && value == high;
        }
    }

    /** Moves the wheels to the date. */
    public void setDate(Calendar date) {
        fill(0, date == null ? Calendar.getInstance() : date);
    }

    /** Hands the date the wheels stand on to the listener. */
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(read().getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(java.util.Date date);
    }

    public static class Builder {
        final Context context;
        final OnTimeSelectListener listener;
        int layoutRes;
        CustomLayoutListener layoutListener;
        Calendar date;
        Calendar startDate;
        Calendar endDate;
        boolean[] type = {true, true, true, true, true, true};
        String[] labels = {"", "", "", "", "", ""};
        int textSize;
        int centerTextColor;
        boolean cyclic;
        /** Kept as the callers set it; the picker always shows as a bottom dialog. */
        public boolean isDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        public Builder setCustomLayout(int layoutRes, CustomLayoutListener listener) {
            this.layoutRes = layoutRes;
            this.layoutListener = listener;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, DatePickerLayoutListener listener) {
            return setCustomLayout(layoutRes, listener == null ? null : listener::bindDatePickerView);
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setStartDate(Calendar startDate) {
            if (startDate != null) {
                this.startDate = startDate;
            }
            return this;
        }

        public Builder setEndDate(Calendar endDate) {
            if (endDate != null) {
                this.endDate = endDate;
            }
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            return setStartDate(startDate).setEndDate(endDate);
        }

        /** Which of year, month, day, hour, minute and second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        public Builder setYearLabel(String label) {
            labels[0] = label;
            return this;
        }

        public Builder setMonthLabel(String label) {
            labels[1] = label;
            return this;
        }

        public Builder setDayLabel(String label) {
            labels[2] = label;
            return this;
        }

        public Builder setTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setCenterTextColor(int color) {
            centerTextColor = color;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** Title, button texts and colours belong to the custom layout; kept as the callers set them. */
        public Builder setTitleText(String text) {
            return this;
        }

        public Builder setSubmitText(String text) {
            return this;
        }

        public Builder setCancelText(String text) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setLabelTextColor(int color) {
            return this;
        }

        public Builder setHeadLineColor(int color) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setWheelTextSize(float size) {
            return this;
        }

        public Builder setItemVisibleCount(int count) {
            return this;
        }

        public Builder setGravity(int gravity) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
