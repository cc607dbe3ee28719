/*
 * A ClickableSpan that styles its range from a TextHyperlinkModel, using fixed fallbacks where the
 * model leaves colour, underline or bold null, and that reports each click to the Sensors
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

public final class DefaultHyperlinkSpan extends ClickableSpan {
    public final int endIndex;
    public final TextHyperlinkModel model;
    public final Function2<TextHyperlinkModel, String, Unit> onSpanClick = null;
    public final CharSequence text;

    /**
     * endIndex is the exclusive end of the link in str, and the start comes from the model's
     * getStartIndex().
     */
    public DefaultHyperlinkSpan(TextHyperlinkModel textHyperlinkModel, String str, int i2) {
        this.model = textHyperlinkModel;
        this.text = str;
        this.endIndex = i2;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        Function2<TextHyperlinkModel, String, Unit> function2 = this.onSpanClick;
        if (function2 != null) {
            // Example: text "Read the terms", start 9 and endIndex 14 give "terms"; start must not
            // exceed endIndex, and endIndex must not exceed the text length.
            function2.invoke(this.model, this.text.subSequence(this.model.getStartIndex(), this.endIndex).toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SuppressLint({"MallParseColorCheck"})
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // super.updateDrawState is not called, so only what is set here changes the paint, and the
        // ClickableSpan default colour and underline are not applied.
        TextHyperlinkModel textHyperlinkModel = this.model;
        boolean z;
        try {
            String color = textHyperlinkModel.getColor();
            // A null model colour uses the fixed hex string instead, and a string Color.parseColor
            // rejects throws and is caught below.
            textPaint.setColor(Color.parseColor(color != null ? color : "#16A5AF"));
        } catch (Throwable th) {
            // 颜色解析失败时保留原颜色
        }
        Boolean isUnderlineText = textHyperlinkModel.isUnderlineText();
        // Underline is off unless the model sets it to true.
        textPaint.setUnderlineText(isUnderlineText != null ? isUnderlineText.booleanValue() : false);
        Boolean boldText = textHyperlinkModel.getBoldText();
        // Unlike underline, a null bold flag means bold.
        if (boldText != null) {
            z = boldText.booleanValue();
        } else {
            z = true;
        }
        textPaint.setFakeBoldText(z);
    }

}
