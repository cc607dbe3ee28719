/*
 * Switches typeface and pixel text size between a hint style while the field is empty and a text
 * style once it has content. The constructor reads four styled attributes by index (hint size,
 * hint font asset, text size, text font asset) and loads the fonts through TypefaceLoader; a
 * missing text font name falls back to the bundled wide bold asset. The view registers itself as
 * its own TextWatcher and calls onTextChanged once so the initial style matches the initial text.
 * setText always moves the cursor to the end.
 */
package com.torveria.duapp.common.widget.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import app.font.TypefaceLoader;
import app.log2.AppLogger;

public class FontEditText extends AppCompatEditText implements TextWatcher {
    public Typeface hintTypeface = Typeface.DEFAULT;
    public Typeface typeface = Typeface.DEFAULT;
    /**
     * Used as raw pixels, because onTextChanged applies sizes with COMPLEX_UNIT_PX.
     */
    public int textSize = 15;
    public int hintTextSize = 15;

    public FontEditText(Context context) {
        this(context, null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 2130969039);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor, font loading and watcher registration are skipped and the defaults
        // stay in place.
        if (isInEditMode()) {
            return;
        }

        TypedArray styleAttrs = context.obtainStyledAttributes(attrs,
                new int[]{
                        2130969296, 2130969297, 2130970300, 2130970435,
                });

        if (styleAttrs != null) {
            String textFontAssetName = styleAttrs.getString(3);
            String hintFontAssetName = styleAttrs.getString(1);

            textSize = styleAttrs.getDimensionPixelSize(2, 15);
            hintTextSize = styleAttrs.getDimensionPixelSize(0, 15);

            if (TextUtils.isEmpty(textFontAssetName)) {
                textFontAssetName = "DWSans-Wide-Bold.ttf";
            }

            Typeface textFont = TypefaceLoader.getInstance(context).getTypeface(textFontAssetName);
            if (textFont != null) {
                typeface = textFont;
            } else {
                AppLogger.warn("FontEditText", "Could not create a font from asset: " + textFontAssetName);

            }

            // Without a named hint font, hintTypeface stays Typeface.DEFAULT.
            if (!TextUtils.isEmpty(hintFontAssetName)) {
                Typeface hintFont = TypefaceLoader.getInstance(context).getTypeface(hintFontAssetName);
                if (hintFont != null) {
                    hintTypeface = hintFont;
                } else {
                    AppLogger.warn("FontEditText", "Could not create a font from asset: " + hintFontAssetName);

                }
            }

            styleAttrs.recycle();

        }

        addTextChangedListener(this);
        // A null text is passed as "" so the empty branch selects the hint style.
        onTextChanged(getText() == null ? "" : getText(), 0, 0, 0);
        // getHint never returns null, so a view with no hint gets " " instead of " null".
        setHint(" " + getHint());
    }

    public final void setTextAndMoveCursor(String text) {
        super.setText(text, BufferType.EDITABLE);
        setSelection(text.length());
    }

    @Override
    public CharSequence getHint() {
        CharSequence hint = super.getHint();
        if (hint == null) {
            hint = "";
        }
        return hint;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hintTypeface != null && typeface != null) {
            if (s.length() == 0) {
                setTypeface(hintTypeface);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
            } else {
                setTypeface(typeface);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public void setSelection(int index) {
        // An exception from the superclass, such as an index past the text length, is printed
        // rather than thrown.
        try {
            super.setSelection(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Places the cursor after the last character on every setText, or at 0 for null text.
        setSelection(text == null ? 0 : text.length());
    }
}
