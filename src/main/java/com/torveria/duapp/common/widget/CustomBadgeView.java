/*
 * Shows a count or a fixed label as centred TextView children inside a horizontal LinearLayout
 * with a fixed background drawable. The two-argument constructor reads an optional label text and
 * colour from styled attributes. setTextForNum clears the children and builds one new label from
 * the current textColor, textSize and typeface, and hides the whole view when the count is not
 * positive. The setters only store style values, so they must be called before setTextForNum to
 * take effect.
 */
package com.torveria.duapp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.display.ScreenUtils;

public class CustomBadgeView extends LinearLayout {
    /**
     * Colour for labels built later; the two-argument constructor replaces it with the attribute
     * at index 1, or a resource colour when that attribute is absent.
     */
    public int textColor = Color.WHITE;
    /**
     * Label size in scaled pixels, applied with COMPLEX_UNIT_SP in getTextView.
     */
    public float textSize = 12f;
    @Nullable
    public Typeface typeface;
    public final Context context;

    public CustomBadgeView(Context context) {
        this(context, null);
        setBackgroundResource(2131558501);
        // On API levels above Q the badge is drawn with a software layer; on lower levels the
        // default layer type is kept.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public CustomBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{2130968687, 2130968688});
        // Default padding for count mode; a label text attribute replaces it below with wider,
        // symmetric padding.
        setPadding(ScreenUtils.dpToPx(0.3f), 0, 0, ScreenUtils.dpToPx(1.0f));
        if (array != null) {
            String text = array.getString(0);
            textColor = array.getColor(1, getResources().getColor(2131100754));
            // A label from XML adds a child at once; a later setTextForNum removes it through
            // removeAllViews.
            if (text != null) {
                getTextView().setText(text);
                setPadding(ScreenUtils.dpToPx(5.5f), ScreenUtils.dpToPx(.5f), ScreenUtils.dpToPx(5.5f), ScreenUtils.dpToPx(1.0f));
            }
        }
        array.recycle();
        setBackgroundResource(2131558501);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Every call appends a new child styled with the current textColor, textSize and typeface, so
     * later changes reach only labels built afterwards.
     */
    private TextView getTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTypeface(typeface);
        addView(textView);
        return textView;
    }

    /**
     * Clearing first means repeated calls never stack labels. Example: 0 or -3 hides the view, 7
     * and 42 show their digits, and 120 shows "99+".
     */
    public void setTextForNum(int num) {
        removeAllViews();
        if (num <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (num < 10) {
                getTextView().setText(num + "");
            } else if (num <= 99) {
                getTextView().setText(num + "");
            } else {
                getTextView().setText("99+");
            }
        }
    }

    /**
     * Stores the size only; existing labels keep their old size until setTextForNum rebuilds them.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Nothing is updated here; it applies at the next setTextForNum.
     */
    public void setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
    }
}
