/*
 * A clickable span that, when tapped, sends its listener's url to RouterHelper using the context
 * of the listener's dialog, then reports the click to Sensors Data. It draws in the given color,
 * or the default link color when that is 0, and never underlines.
 */
package com.torveria.duapp.common.widget.font;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.router.RouterHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.protocol.ProtocolDialog;
import com.torveria.duapp.common.protocol.ProtocolLinkClickListener;

public final class LinkSpan extends ClickableSpan {

    public final int textColor;
    /**
     * Assigned only from a ProtocolLinkClickListener constructor argument, so the cast in onClick
     * always succeeds.
     */
    public final MultiTextView.LinkClickListener protocol;

    public LinkSpan(int textColor, ProtocolLinkClickListener protocol, String link) {
        this.textColor = textColor;
        this.protocol = protocol;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View widget) {
        ProtocolLinkClickListener listener = (ProtocolLinkClickListener) protocol;
        // The read makes sure ProtocolDialog is initialized
        RouterHelper.navigate(listener.dialog.getContext(), listener.url);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Zero keeps the color chosen by the superclass.
        if (this.textColor != 0) {
            ds.setColor(this.textColor);
        }
        // Removes the underline that the superclass draw state adds.
        ds.setUnderlineText(false);
    }
}
