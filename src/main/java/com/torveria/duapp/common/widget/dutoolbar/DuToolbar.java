/*
 * Replaces the toolbar's built-in title with its own centered, single-line TextView, and takes
 * icon and title colors from the theme given in the view's XML. The constructor reads those
 * colors, tints any navigation icon already present and applies a default title appearance.
 * setTitle creates and adds the TextView on first use, then only updates its text and padding. The
 * appearance and color setters store their values in fields so a TextView created later picks them
 * up, and they also forward the values to a TextView that already exists.
 */
package com.torveria.duapp.common.widget.dutoolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import app.display.ScreenUtils;

public class DuToolbar extends Toolbar {
    /**
     * Stays black unless the referenced theme defines the first requested color attribute.
     */
    public int iconColor = Color.BLACK;
    //标题
    public TextView titleView;
    /**
     * Zero means no appearance has been recorded, and setTitle then skips applying one.
     */
    public int titleTextAppearance;
    /**
     * Zero is treated as unset in setTitle, so a fully transparent color is never applied to a
     * newly created title.
     */
    public int titleTextColor = Color.BLACK;

    public DuToolbar(@NonNull Context context) {
        this(context, null);
    }

    public DuToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 2130970403);
    }

    public DuToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TextPaint textPaint = new TextPaint(iconPaint);
        // Scans the raw attributes for one named "theme" and reads two colors from that theme:
        // index 0 goes to iconColor and index 1 (textColorPrimary) goes to titleTextColor. Each
        // color falls back to black, and the loop stops at the first match.
        if (attrs != null) {
            for (int i = 0, count = attrs.getAttributeCount(); i < count; i++) {
                if ("theme".equals(attrs.getAttributeName(i))) {
                    int themeId = attrs.getAttributeResourceValue(i, 0);
                    int[] attrIds = {2130968873, android.R.attr.textColorPrimary};
                    TypedArray a = context.obtainStyledAttributes(themeId, attrIds);
                    try {
                        iconColor = a.getColor(0, Color.BLACK);
                        titleTextColor = a.getColor(1, Color.BLACK);
                    } finally {
                        // Recycling in finally returns the TypedArray even if reading a color
                        // throws.
                        a.recycle();
                    }
                    break;
                }
            }
        }
        List<View> views = new ArrayList<>(3);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        // Only an icon that is set by the time the constructor runs gets tinted here.
        if (getNavigationIcon() != null) {
            getNavigationIcon().setTint(iconColor);
        }

        // Goes through the overridden setter, so the resource id is also stored in
        // titleTextAppearance.
        setTitleTextAppearance(getContext(), 2131820832);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Blanks the superclass title so the text appears only once, in the custom centered view.
        super.setTitle("");
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            if (titleTextAppearance != 0) {
                titleView.setTextAppearance(getContext(), titleTextAppearance);
            }
            if (titleTextColor != 0) {
                titleView.setTextColor(titleTextColor);
            }
            // Toolbar.LayoutParams with CENTER gravity centers the title inside the toolbar.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            addView(titleView, params);
        }
        titleView.setText(title);

        // Only String titles are measured. Other CharSequence types keep whatever padding they
        // already had.
        if (title instanceof String) {
            float measureText = titleView.getPaint().measureText((String) title);
            // The integer division runs first: with a screen width of 1080 the limit is 360*2 =
            // 720, so a title measuring 800px gets 40dp of right padding.
            if ((int) measureText > ScreenUtils.screenWidth / 3 * 2) {
                titleView.setPadding(0, 0, ScreenUtils.dpToPx(40.0F), 0);
            } else {
                titleView.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    final public void setTitleTextAppearance(Context context, int resId) {
        super.setTitleTextAppearance(context, resId);
        titleTextAppearance = resId;
        if (titleView != null) {
            titleView.setTextAppearance(context, resId);
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        super.setTitleTextColor(color);
        titleTextColor = color;
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }
}
