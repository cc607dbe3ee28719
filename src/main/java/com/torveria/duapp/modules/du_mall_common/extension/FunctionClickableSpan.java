/*
 * Serves as a clickable text span that runs a Kotlin lambda on click and reports the click to the
 * Sensors Data auto-track helper. It also draws its text with color 0 and no underline.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FunctionClickableSpan extends ClickableSpan {
    public final Function1<View, Unit> onClickAction;

    public FunctionClickableSpan(Function1<? super View, Unit> function1) {
        // The cast only narrows the lambda's parameter type. A null function is allowed and makes
        // a click do nothing except clear the highlight and track the click.
        this.onClickAction = (Function1<View, Unit>) function1;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        // Color 0 is fully transparent in ARGB, so a tap leaves no highlight behind the span's
        // text. Views that are not a TextView are left as they are.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(0);
        }
        Function1<View, Unit> function1 = this.onClickAction;
        if (function1 != null) {
            function1.invoke(view);
        }
        // Tracking comes after the action, so the action has already run when the click is
        // recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // super is not called, so ClickableSpan's link color and underline are never applied. The
        // text is painted with color value 0.
        textPaint.setColor(0);
        textPaint.setUnderlineText(false);
    }
}
