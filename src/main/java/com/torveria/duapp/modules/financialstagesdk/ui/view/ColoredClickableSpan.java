/*
 * Span that colors and optionally underlines a range of text. When tapped, it runs an optional
 * Kotlin callback and then reports the click to the analytics auto-track helper. The color,
 * callback and underline choice are fixed in the constructor. updateDrawState applies them every
 * time the text is drawn.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ColoredClickableSpan extends ClickableSpan {
    public ColoredClickableSpan(int linkColor, Function0<Unit> clickListener, boolean underlined) {
        this.clickListener = clickListener;
        this.linkColor = linkColor;
        this.underlined = underlined;
    }
    
    public final Function0<Unit> clickListener;
    public final int linkColor;
    public final boolean underlined;
    
    //自定义一个可点击文本，用于监听
    @SensorsDataInstrumented
    @Override
    public final void onClick(@NotNull View textView) {
        Function0<Unit> clickListener = this.clickListener;
        // A null listener is allowed; the click is still reported to analytics.
        if (clickListener != null) {
            clickListener.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(textView);
        
    }
    
    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        // The base call applies the paint's link color and an underline first, and the next two
        // lines override both. So linkColor replaces the theme link color, and underlined can turn
        // the underline off.
        super.updateDrawState(ds);
        ds.setColor(linkColor);
        ds.setUnderlineText(underlined);
    }
}
