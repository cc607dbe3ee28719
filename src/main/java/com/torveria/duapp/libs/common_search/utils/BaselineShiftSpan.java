/*
 * Character span that moves text vertically by a fixed pixel offset.
 */
package com.torveria.duapp.libs.common_search.utils;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.NotNull;

public final class BaselineShiftSpan extends CharacterStyle {
    public final int baselineShift;

    public BaselineShiftSpan(int i) {
        this.baselineShift = i;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // Adds rather than replaces, so nested spans combine: shifts of 4 and 6 give 10.
        textPaint.baselineShift += this.baselineShift;
    }
}
