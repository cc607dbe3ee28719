// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// one scrolling wheel of texts, built on the platform NumberPicker; its colours, divider and row
// spacing settings are kept where the platform wheel has no setter for them.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import picker.OptionSelectListener;
import picker.wheel.WheelAdapter;

public class WheelView extends NumberPicker {
    private WheelAdapter adapter;
    private String label = "";
    private boolean cyclic;
    private boolean isOptions;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = (text == null ? "" : text) + label;
        }
        int current = Math.min(getValue(), texts.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(current);
        setEnabled(count > 0);
        setWrapSelectorWheel(cyclic);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    /** Unit shown after each item's text, such as a year or month suffix. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        setAdapter(adapter);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /** Size in sp, as the pickers give it. */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    /** Options wheels show the label beside every item, as this wheel always does. */
    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    /** Draws the item texts in the given typeface. */
    public void setTypeface(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTypeface(typeface);
            }
        }
        invalidate();
    }

    /** Whether the label is drawn once beside the centre row; the platform wheel draws it on every row. */
    public boolean isCenterLabel;
    private int textColorOut;
    private int textColorCenter;
    private int dividerColor;
    private DividerType dividerType;
    private float lineSpacingMultiplier = 1.6f;

    /** How the selection lines are drawn: across the wheel or around the centre text. */
    public enum DividerType { FILL, WRAP }

    /** The centre row's text colour; the platform wheel draws every row in it. */
    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        if (color != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof TextView) {
                    ((TextView) getChildAt(i)).setTextColor(color);
                }
            }
            invalidate();
        }
    }

    /** Colour of the rows above and below the centre; kept for the wheel's owner. */
    public void setTextColorOut(int color) {
        this.textColorOut = color;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
    }

    /** Row height as a multiple of the text size; the platform wheel keeps its own spacing. */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0f) {
            this.lineSpacingMultiplier = multiplier;
        }
    }

    public void setOnItemSelectedListener(OptionSelectListener listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }
}
