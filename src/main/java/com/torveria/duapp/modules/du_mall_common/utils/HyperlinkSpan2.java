/*
 * Turns one hyperlink inside a text into a clickable, styled span. The span keeps the full text,
 * the link model and an end index. A click hands the link model and the linked substring to an
 * optional callback. Drawing applies the model's color, underline and bold settings, with fixed
 * defaults when they are missing.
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

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HyperlinkSpan2 extends ClickableSpan {

    /**
     * Optional; when it is null, a click is still reported to the analytics helper but nothing
     * else happens.
     */
    public final Function2<? super TextHyperlinkModel, ? super String, Unit> onLinkClick;

    public final TextHyperlinkModel link;

    public final CharSequence text;

    /**
     * Exclusive end of the link in text; the start comes from the link model's start index.
     */
    public final int endIndex;

    public HyperlinkSpan2(@Nullable Function2<? super TextHyperlinkModel, ? super String, Unit> function2, @NotNull TextHyperlinkModel textHyperlinkModel,
                          @NotNull String str, int i2) {
        this.onLinkClick = function2;
        this.link = textHyperlinkModel;
        this.text = str;
        this.endIndex = i2;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        Function2<? super TextHyperlinkModel, ? super String, Unit> function2 = this.onLinkClick;
        if (function2 != null) {
            TextHyperlinkModel textHyperlinkModel = this.link;
            // subSequence throws IndexOutOfBoundsException unless 0 <= start <= endIndex <= text
            // length; for text "Read the terms" with start 9 and endIndex 14 the callback gets
            // "terms".
            function2.invoke(textHyperlinkModel, this.text.subSequence(textHyperlinkModel.getStartIndex(), this.endIndex).toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SuppressLint({"MallParseColorCheck"})
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        TextHyperlinkModel textHyperlinkModel = this.link;
        try {
            String color = textHyperlinkModel.getColor();
            if (color == null) {
                color = "#16A5AF";
            }
            // parseColor throws IllegalArgumentException on an unknown color string; the catch
            // discards it, so the paint keeps whatever color it already had.
            textPaint.setColor(Color.parseColor(color));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(th);
        }
        // A null underline flag means no underline, while a null bold flag means fake bold text.
        Boolean isUnderlineText = textHyperlinkModel.isUnderlineText();
        textPaint.setUnderlineText(isUnderlineText != null ? isUnderlineText.booleanValue() : false);
        Boolean boldText = textHyperlinkModel.getBoldText();
        textPaint.setFakeBoldText(boldText != null ? boldText.booleanValue() : true);
    }
}
