/*
 * A clickable text span for one protocol entry. A click passes the protocol's URL and name to the
 * supplied callback, then reports the click to the Sensors auto-tracker.
 */
package com.torveria.duapp.modules.tcc.helper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.tcc.model.AggregateProtocolModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ProtocolClickableSpan extends ClickableSpan {
    public final Function2<String, String, Unit> onProtocolClick;
    public final AggregateProtocolModel protocol;

    public ProtocolClickableSpan(Function2<? super String, ? super String, Unit> function2, AggregateProtocolModel aggregateProtocolModel) {
        super();
        this.onProtocolClick = (Function2<String, String, Unit>) function2;
        this.protocol = aggregateProtocolModel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        String str;
        Function2<String, String, Unit> function2 = this.onProtocolClick;
        AggregateProtocolModel aggregateProtocolModel = this.protocol;
        // A null URL or name reaches the callback as an empty string, and the URL always comes
        // first.
        String protocolUrl = aggregateProtocolModel.getProtocolUrl();
        String str2 = "";
        if (protocolUrl == null) {
            str = "";
        } else {
            str = protocolUrl;
        }
        String name = aggregateProtocolModel.getName();
        if (name != null) {
            str2 = name;
        }
        function2.invoke(str, str2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
    }
}
