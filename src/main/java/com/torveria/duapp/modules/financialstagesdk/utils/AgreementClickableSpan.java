/*
 * Clickable text span that opens an agreement's protocol page when tapped. With isDialog set, it
 * asks the configured WebNavigator for a dialog sized to 80% of the screen height; otherwise it
 * hands the url and title to the configured EventSender along with the span's context. Both
 * handlers are read from FinancialStageKit.config at click time. A missing handler, or a null or
 * empty url, leaves the tap with nothing to do but the click tracking.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.bridge.EventSender;
import app.bridge.WebNavigator;
import app.display.ScreenUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel;

import org.jetbrains.annotations.NotNull;

public final class AgreementClickableSpan extends ClickableSpan {

    public final FsCheckAgreementModel model;

    public final boolean isDialog;

    public final Context context;

    public final FragmentManager fragmentManager;

    /**
     * Empty override, so the text keeps the paint it already has and does not get the link color
     * and underline that a ClickableSpan applies by default.
     */
    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
    }

    public AgreementClickableSpan(FsCheckAgreementModel fsCheckAgreementModel, boolean z, Context context, FragmentManager fragmentManager) {
        this.model = fsCheckAgreementModel;
        this.isDialog = z;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        FsCheckAgreementModel fsCheckAgreementModel = this.model;
        String url = fsCheckAgreementModel.getProtocolUrl();
        if (url != null && url.length() != 0) {
            if (this.isDialog) {
                Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
                // Only an Activity context yields a height: a 2000-pixel-tall screen gives 1600.
                // Any other context passes 0.
                int screenHeight = activity != null ? (int) (((double) ScreenUtils.getScreenHeight(activity)) * 0.8d) : 0;
                WebNavigator webNavigator = FinancialStageKit.config.networkTask;
                if (webNavigator != null) {
                    String protocolTitle = fsCheckAgreementModel.getProtocolTitle();
                    // A null title is sent as an empty string. The url is known to be non-empty
                    // from the check above.
                    if (protocolTitle == null) {
                        protocolTitle = "";
                    }
                    String protocolUrl = fsCheckAgreementModel.getProtocolUrl();
                    webNavigator.createDialog(this.fragmentManager, protocolTitle, protocolUrl, screenHeight, false);
                }
            } else {
                EventSender eventSender = FinancialStageKit.config.preloadTask;
                if (eventSender != null) {
                    String protocolUrl2 = fsCheckAgreementModel.getProtocolUrl();
                    String protocolTitle2 = fsCheckAgreementModel.getProtocolTitle();
                    eventSender.sendEvent(this.context, protocolUrl2, protocolTitle2 != null ? protocolTitle2 : "");
                }
            }
        }
        // Tracking runs on every click, including clicks that opened nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
