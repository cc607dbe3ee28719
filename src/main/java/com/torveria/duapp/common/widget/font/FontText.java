/*
 * Displays text in a font loaded from an asset named by one styled attribute, defaulting to the
 * bundled wide bold asset, and keeps the style of the typeface already set. The price helpers
 * prefix the value with the ¥ sign (U+00A5), either as plain text or through a
 * SpannableTextBuilder. That builder uses a base size of 10, and RelativeSizeSpans scale the sign
 * and the value against it.
 */
package com.torveria.duapp.common.widget.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.font.TypefaceLoader;
import app.log2.AppLogger;

import com.torveria.duapp.common.utils.SpannableTextBuilder;

import price.text.PriceItem;

public class FontText extends AppCompatTextView {
    public Typeface typeface;

    public FontText(Context context) {
        this(context, null);
    }

    public FontText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{2130970436});
        if (typedArray != null) {
            String valueFontAssetName = typedArray.getString(0);

            if (TextUtils.isEmpty(valueFontAssetName)) {
                valueFontAssetName = "DWSans-Wide-Bold.ttf";
            }

            typeface = TypefaceLoader.getInstance(context)
                    .getTypeface(valueFontAssetName);

            // Carries over the current style, such as bold from XML; 0 (normal) is used when no
            // typeface is set.
            int typefaceStyle = (getTypeface() != null) ? getTypeface().getStyle() : 0;
            if (typeface != null) {
                setTypeface(typeface, typefaceStyle);
            } else {
                // On failure the view keeps its existing typeface and the typeface field stays
                // null.
                AppLogger.warn("FontText", "Could not create a font from asset: " + valueFontAssetName);
            }

            typedArray.recycle();
        }
    }

    public void setPriceWithUnit(int price) {
        // The int is written in decimal, so 199 shows as "¥199".
        setPriceWithUnit("" + price);
    }

    public void setPriceWithUnit(@Nullable String price) {
        String priceString = price;
        if (priceString == null) {
            priceString = "";
        }
        // A null price shows the sign alone.
        setText("\u00A5" + priceString);
    }

    public final void setPriceFormatted(@Nullable String price) {
        String priceString = price;
        if (priceString == null) {
            priceString = "";
        }
        // Each span size is divided by the base size: 12/10 = 1.2 for the sign and 16/10 = 1.6 for
        // the value.
        float size = 10;
        float unitSize = 12;
        float valueSize = 16;
        SpannableTextBuilder builder = new SpannableTextBuilder(this, true);
        builder.textSize = size;
        builder.appendSpan("\u00A5", new RelativeSizeSpan(unitSize / size));
        builder.appendSpan(priceString, new RelativeSizeSpan(valueSize / size));
        builder.apply();
    }

    public final void setPriceWithSizes(int unitSize, int valueSize, @Nullable String price) {
        String priceString = price;
        if (priceString == null) {
            priceString = "";
        }
        float size = 10;
        SpannableTextBuilder builder = new SpannableTextBuilder(this, true);
        builder.textSize = size;
        // Dividing an int by the float size keeps the fraction, so a unitSize of 14 gives 1.4
        // rather than 1. This variant also puts a space after the sign.
        builder.appendSpan("\u00A5 ", new RelativeSizeSpan(unitSize / size));
        builder.appendSpan(priceString, new RelativeSizeSpan(valueSize / size));
        builder.apply();
    }

    public void setPrice(PriceItem... priceItems) {
        // Null or empty input leaves the text unchanged.
        if (priceItems == null || priceItems.length == 0) {
            return;
        }

        SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(this, true);
        if (priceItems.length > 0) {
            PriceItem priceItem1 = priceItems[0];
            throw null;
        }
        spannableTextBuilder.apply();
    }

}
