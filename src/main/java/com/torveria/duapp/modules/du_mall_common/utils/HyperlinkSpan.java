/*
 * A ClickableSpan styled from a TextHyperlinkModel, with a fallback colour string and bold flag
 * from the caller for fields the model leaves null. A click passes the model and the linked
 * substring of the text to the callback, if one is given, and then reports the view to the Sensors
 * analytics helper.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class HyperlinkSpan extends ClickableSpan {
    public final boolean defaultBold;
    public final String defaultColor;
    public final int endIndex;
    public final TextHyperlinkModel model;
    public final Function2<TextHyperlinkModel, String, Unit> onSpanClick;
    public final CharSequence text;

    /**
     * endIndex is the exclusive end of the link in charSequence, and the start is read from the
     * model when the click happens.
     */
    public HyperlinkSpan(Function2<? super TextHyperlinkModel, ? super String, Unit> function2, TextHyperlinkModel textHyperlinkModel, CharSequence charSequence, int i2, boolean z, String str) {
        this.onSpanClick = (Function2<TextHyperlinkModel, String, Unit>) function2;
        this.model = textHyperlinkModel;
        this.text = charSequence;
        this.endIndex = i2;
        this.defaultBold = z;
        this.defaultColor = str;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        Function2<TextHyperlinkModel, String, Unit> function2 = this.onSpanClick;
        if (function2 != null) {
            // Example: text "Read the terms", model start 9 and endIndex 14 pass "terms".
            function2.invoke(this.model, this.text.subSequence(this.model.getStartIndex(), this.endIndex).toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SuppressLint({"MallParseColorCheck"})
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        TextHyperlinkModel textHyperlinkModel = this.model;
        // Paint setup skips super.updateDrawState, so the ClickableSpan default link colour and
        // underline never apply.
        try {
            String color = textHyperlinkModel.getColor();
            if (color == null) {
                // The model colour wins, and defaultColor is used only when the model colour is
                // null.
                color = this.defaultColor;
            }
            textPaint.setColor(Color.parseColor(color));
        } catch (Throwable th) {
            // 颜色解析失败时保留原颜色
        }
        Boolean isUnderlineText = textHyperlinkModel.isUnderlineText();
        textPaint.setUnderlineText(isUnderlineText != null ? isUnderlineText.booleanValue() : false);
        Boolean boldText = textHyperlinkModel.getBoldText();
        // Bold follows the model when it is set and defaultBold otherwise, while underline
        // defaults to off.
        textPaint.setFakeBoldText(boldText != null ? boldText.booleanValue() : this.defaultBold);
    }
}
