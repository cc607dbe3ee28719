/*
 * Renders text at 16 × screen density pixels while measuring with the same size, and lowers the
 * baseline by half the gap to the 14-unit size so the larger text sits centered against smaller
 * neighbours.
 */
package com.torveria.duapp.modules.mall_seller.widget;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

/**
 * 放大字号并调整基线，使文字与较小字号的文字垂直居中
 */
public final class BaselineTextSizeSpan extends MetricAffectingSpan {
    public final int smallTextSize;
    public final int textSize;

    public BaselineTextSizeSpan() {
        smallTextSize = 14;
        textSize = 16;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint tp) {
        float density = tp.density;
        float smallSize = smallTextSize * density;
        float size = textSize * density;
        tp.setTextSize(size);
        // At density 3 the size is 48 and the small size 42, so the baseline shifts by 3 px; the
        // int cast truncates fractions.
        tp.baselineShift += (int) ((size - smallSize) / 2);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(@NotNull TextPaint paint) {
        float density = paint.density;
        // Only the size matters for measuring width; the baseline shift is applied when drawing.
        paint.setTextSize(textSize * density);
    }
}
