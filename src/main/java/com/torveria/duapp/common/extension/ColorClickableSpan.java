/*
 * A clickable text span that runs a no-argument callback when tapped and draws its text in one
 * fixed colour. Each tap is also reported to the Sensors analytics auto-tracker.
 */
package com.torveria.duapp.common.extension;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ColorClickableSpan extends ClickableSpan {
    public final Function0<Unit> action;
    public final int linkColor;

    public ColorClickableSpan(Function0<Unit> action, int linkColor) {
        this.action = action;
        this.linkColor = linkColor;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public final void onClick(@NotNull View widget) {
        this.action.invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint ds) {
        // Replaces the default link look: the colour comes from linkColor, and
        // setUnderlineText(false) removes the underline that ClickableSpan would otherwise draw.
        ds.setColor(this.linkColor);
        ds.setUnderlineText(false);
    }
}
