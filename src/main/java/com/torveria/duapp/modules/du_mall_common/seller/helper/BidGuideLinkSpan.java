/*
 * A clickable span for one link in bid guide text. A click passes the link model and the linked
 * substring to the listener and reports the click to Sensors analytics. Drawing takes color,
 * underline and bold from the model, with a constructor default used for bold.
 */
package com.torveria.duapp.modules.du_mall_common.seller.helper;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.du_mall_common.seller.model.BidGuideTextHyperlinkModel;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class BidGuideLinkSpan extends ClickableSpan {
    public final Function2<BidGuideTextHyperlinkModel, String, Unit> listener;
    public final BidGuideTextHyperlinkModel model;
    public final CharSequence text;
    public final int endIndex;
    public final boolean defaultBold;
    public final String defaultColor;

    public BidGuideLinkSpan(Function2<BidGuideTextHyperlinkModel, String, Unit> listener, BidGuideTextHyperlinkModel model, String text, int endIndex, boolean defaultBold, String defaultColor) {
        this.listener = listener;
        this.model = model;
        this.text = text;
        this.endIndex = endIndex;
        this.defaultBold = defaultBold;
        this.defaultColor = defaultColor;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View widget) {
        if (listener != null) {
            // The substring runs from the model's start index to the exclusive endIndex given at
            // construction. In "Tap the link", start 8 with endIndex 12 yields "link".
            listener.invoke(model, text.subSequence(model.getStartIndex(), endIndex).toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @SuppressLint("MallParseColorCheck")
    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        String color = model.getColor();
        // The color is set only when the model names a non-empty color, so otherwise the paint
        // keeps its current color. A string that Color.parseColor rejects is caught and also
        // leaves the color unchanged.
        if (color != null && color.length() != 0) {
            try {
                Result.Companion companion = Result.Companion;
                ds.setColor(Color.parseColor(model.getColor() == null ? defaultColor : model.getColor()));
            } catch (Throwable throwable) {
                Result.Companion companion2 = Result.Companion;
                ResultKt.createFailure(throwable);
            }
        }
        // A missing underline flag means no underline, and a missing bold flag falls back to
        // defaultBold.
        ds.setUnderlineText(model.isUnderlineText() == null ? false : model.isUnderlineText().booleanValue());
        ds.setFakeBoldText(model.getBoldText() == null ? defaultBold : model.getBoldText());
    }
}
