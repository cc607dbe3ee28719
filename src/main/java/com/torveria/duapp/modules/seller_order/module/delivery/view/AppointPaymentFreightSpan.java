/*
 * Clickable span on the payment view that opens the payment's freight tips page in a browser when
 * tapped. It draws its text in a fixed link color with no underline, so only the color marks it as
 * tappable. Both methods take the context from the payment view passed in.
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
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPaymentDTO;

import org.jetbrains.annotations.NotNull;

public final class AppointPaymentFreightSpan extends ClickableSpan {

    public final AppointPaymentDTO paymentDTO;

    public final AppointPaymentView paymentView;

    public AppointPaymentFreightSpan(AppointPaymentDTO appointPaymentDTO, AppointPaymentView appointPaymentView) {
        this.paymentDTO = appointPaymentDTO;
        this.paymentView = appointPaymentView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        // With no tips URL nothing opens, yet the click is still sent to the analytics tracker.
        String freightTipsUrl = this.paymentDTO.getFreightTipsUrl();
        if (freightTipsUrl != null) {
            RouterHelper.openBrowser(this.paymentView.getContext(), freightTipsUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        textPaint.setColor(ContextCompat.getColor(this.paymentView.getContext(), R.color.color_2D6AE3_FF699BDA));
        // Drawn without underline, which sets it apart from the underlined freight span on the
        // fill-weight view.
        textPaint.setUnderlineText(false);
    }
}
