/*
 * Sets a fixed weight of 500 on spanned text. From API 28 it derives a typeface of that weight
 * through TypefaceHelper. Older versions cannot set a weight, so fake bold is used for any weight
 * of 500 or more. The same change is made when measuring and when drawing, so measured width
 * matches the drawn glyphs.
 */
package com.torveria.duapp.modules.mall_seller.widget;

import android.os.Build;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.torveria.duapp.modules.du_mall_common.product.channel.TypefaceHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 设置字体粗细
 */
public final class FontWeightSpan extends MetricAffectingSpan {
    public final int weight;

    public FontWeightSpan() {
        weight = 500;
    }

    public final void applyWeight(TextPaint textPaint) {
        int sdkInt = Build.VERSION.SDK_INT;
        int fontWeight = weight;
        if (sdkInt >= 28) {
            textPaint.setTypeface(TypefaceHelper.withWeight(textPaint.getTypeface(), fontWeight));
        } else if (fontWeight >= 500) {
            textPaint.setFakeBoldText(true);
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint tp) {
        applyWeight(tp);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(@NotNull TextPaint textPaint) {
        applyWeight(textPaint);
    }
}
