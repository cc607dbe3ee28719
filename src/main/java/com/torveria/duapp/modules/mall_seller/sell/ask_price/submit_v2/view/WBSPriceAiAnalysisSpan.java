/*
 * Clickable text span in the V4 price input. It draws its text in a fixed color with no underline.
 * On click it records an analytics event and opens the price analysis dialog. A click less than
 * 800 ms after the last accepted one is dropped, with the input view's lastSeenPrice field serving
 * as that click's timestamp.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.os.SystemClock;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WbsPriceAiAnalysisDialog;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisParams;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSSensorHelper;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class WBSPriceAiAnalysisSpan extends ClickableSpan {
    public final int color;
    public final WBSPriceInputViewV4 inputView;
    /**
     * Passed as the second argument of the analytics event.
     */
    public final String text;

    public WBSPriceAiAnalysisSpan(WBSPriceInputViewV4 wBSPriceInputViewV4, String str, int color) {
        this.inputView = wBSPriceInputViewV4;
        this.text = str;
        this.color = color;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ignore repeated clicks within 800 ms
        if (elapsedRealtime - this.inputView.lastSeenPrice < 800L) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.inputView.lastSeenPrice = elapsedRealtime;
        WBSSensorHelper sensorHelper = this.inputView.getSensorHelper();
        if (sensorHelper != null) {
            Number suggestPrice = (Long) this.inputView.getViewModel().getSuggestPrice().getValue();
            // With no suggested price yet, 0 is reported.
            long suggestPriceValue = (suggestPrice == null ? Long.valueOf(0L) : suggestPrice).longValue();
            sensorHelper.trade_product_bid_click_49_3013("", this.text, suggestPriceValue, "2", 1);
        }
        // Without a FragmentActivity above the view, the dialog is skipped; the click is still
        // tracked.
        FragmentActivity activity = ViewExtensionKt.findActivity(this.inputView);
        if (activity != null) {
            WbsPriceAiAnalysisParams analysisParams = this.inputView.getViewModel().getAnalysisParams();
            WbsPriceAiAnalysisDialog wbsPriceAiAnalysisDialog = new WbsPriceAiAnalysisDialog();
            // The analysis params travel in the dialog's arguments bundle under the key "params".
            wbsPriceAiAnalysisDialog.setArguments(BundleKt.bundleOf(TuplesKt.to("params", analysisParams)));
            wbsPriceAiAnalysisDialog.show(activity.getSupportFragmentManager(), "WbsPriceAiAnalysisDialog");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
