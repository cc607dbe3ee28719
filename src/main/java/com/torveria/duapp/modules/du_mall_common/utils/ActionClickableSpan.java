/*
 * A ClickableSpan that draws its range in one fixed colour, with or without an underline, and on a
 * click runs an optional no-argument action before reporting the click to the Sensors analytics
 * helper.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ActionClickableSpan extends ClickableSpan {
    public final Function0<Unit> onClickAction;

    public final int linkColor;

    public final boolean underline;

    public ActionClickableSpan(int i2, Function0<Unit> function0, boolean z) {
        this.onClickAction = function0;
        this.linkColor = i2;
        this.underline = z;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        Function0<Unit> function0 = this.onClickAction;
        // A null action is allowed, and the click is then only tracked.
        if (function0 != null) {
            function0.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // super applies the TextPaint's default link colour and underline first, so the two lines
        // after it must come later to override those defaults.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.linkColor);
        textPaint.setUnderlineText(this.underline);
    }
}
