/*
 * Clickable span that opens the consignment's freight tips page in a browser when tapped and draws
 * its text underlined in a fixed dark color. Both methods take the context from the fill-weight
 * view passed in, so the span must stay tied to that view.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.router.RouterHelper;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.seller_order.module.delivery.model.ConsignmentModel;

import org.jetbrains.annotations.NotNull;

public final class AppointFillWeightFreightSpan extends ClickableSpan {

    public final ConsignmentModel consignmentModel;

    public final AppointFillWeightView fillWeightView;

    public AppointFillWeightFreightSpan(ConsignmentModel cVar, AppointFillWeightView bVar) {
        this.consignmentModel = cVar;
        this.fillWeightView = bVar;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        // A null tips URL skips navigation, but the tap is still reported to the analytics tracker
        // below.
        String freightTipsUrl = this.consignmentModel.getFreightTipsUrl();
        if (freightTipsUrl != null) {
            RouterHelper.openBrowser(this.fillWeightView.getContext(), freightTipsUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        textPaint.setColor(ContextCompat.getColor(this.fillWeightView.getContext(), R.color.seller_color_333D41));
        // Underlining marks the span as a link, since the color alone matches nearby text styling.
        textPaint.setUnderlineText(true);
    }
}
