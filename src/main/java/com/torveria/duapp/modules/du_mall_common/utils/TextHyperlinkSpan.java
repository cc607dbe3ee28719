/*
 * A clickable span for one highlighted range. A click hands the model and the covered substring to
 * the listener, if one is set, and reports the click to Sensors analytics. Drawing uses the
 * model's color, underline and bold settings, falling back to fixed defaults.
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

/**
 * 高亮文本的span
 */
public final class TextHyperlinkSpan extends ClickableSpan {
    public final Function2<TextHyperlinkModel, String, Unit> listener;
    public final TextHyperlinkModel model;
    public final CharSequence text;
    public final int endIndex;

    public TextHyperlinkSpan(Function2<? super TextHyperlinkModel, ? super String, Unit> listener,
                             TextHyperlinkModel model, CharSequence text, int endIndex) {
        // The cast narrows the wildcard types so the listener can be invoked with the model and a
        // String.
        this.listener = (Function2<TextHyperlinkModel, String, Unit>) listener;
        this.model = model;
        this.text = text;
        this.endIndex = endIndex;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View widget) {
        if (listener != null) {
            // The substring ends at the endIndex stored at construction; it is not recomputed from
            // a length in the model.
            listener.invoke(model, text.subSequence(model.getStartIndex(), endIndex).toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    /**
     * Desc: 如没有指定颜色，默认取设计颜色。如有传自定义颜色，使用自定义的。
     */
    @SuppressLint("MallParseColorCheck")
    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        try {
            Result.Companion companion = Result.Companion;
            // A missing color falls back to the fixed default string. A color that
            // Color.parseColor rejects is caught and leaves the paint color as it was.
            ds.setColor(Color.parseColor(model.getColor() == null ? "#16A5AF" : model.getColor()));
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(throwable);
        }
        // Text is underlined only when the model sets isUnderlineText to true, and it is bold
        // unless the model sets boldText to false.
        ds.setUnderlineText(model.isUnderlineText() == null ? false : model.isUnderlineText().booleanValue());
        ds.setFakeBoldText(model.getBoldText() == null ? true : model.getBoldText());
    }
}
