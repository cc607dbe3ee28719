/*
 * Makes agreement text inside a TextView clickable: a tap opens the agreement's protocol URL
 * either as a dialog through the configured WebNavigator or through the configured EventSender,
 * chosen once by showAsDialog at construction. Both hooks are read from FinancialStageKit.config
 * at click time, so if that hook is null the tap only records the click. The span leaves text
 * drawing untouched, and each click is reported to the Sensors Data auto-tracker whether or not
 * anything opened.
 */
package com.torveria.duapp.modules.du_mall_account.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel;
import app.bridge.EventSender;
import app.bridge.WebNavigator;
import app.client.FinancialStageConfig;
import app.display.ScreenUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 协议 ClickableSpan
 */
public final class AgreementClickableSpan extends ClickableSpan {
    /**
     * Source of the URL and title; both are read on each click, not at construction.
     */
    public final FsCheckAgreementModel agreementModel;
    public final boolean showAsDialog;
    /**
     * Supplies the Context for both paths and, when that context is an Activity, the screen height
     * used to size the dialog.
     */
    public final TextView textView;
    /**
     * Used only by the dialog path.
     */
    public final FragmentManager fragmentManager;

    public AgreementClickableSpan(
        FsCheckAgreementModel agreementModel,
        boolean showAsDialog,
        TextView textView,
        FragmentManager fragmentManager
    ) {
        this.agreementModel = agreementModel;
        this.showAsDialog = showAsDialog;
        this.textView = textView;
        this.fragmentManager = fragmentManager;
    }

    // 不使用默认的链接颜色和下划线
    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {}

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View widget) {
        String protocolUrl = agreementModel.getProtocolUrl();
        // A null or empty URL skips both paths, but the tracking call at the end still runs.
        if (protocolUrl != null && protocolUrl.length() != 0) {
            if (showAsDialog) {
                Context context = textView.getContext();
                Activity activity = context instanceof Activity ? (Activity) context : null;
                // The dialog is capped at 80% of the screen height, e.g. 2340 px gives 1872; when
                // the TextView's context is not an Activity the cap is passed as 0.
                int maxHeight = activity != null
                    ? (int) (ScreenUtils.getScreenHeight(activity) * 0.8)
                    : 0;

                FinancialStageConfig config = FinancialStageKit.config;
                WebNavigator networkTask = config.networkTask;
                if (networkTask != null) {
                    // A null title is passed as an empty string in both paths.
                    String protocolTitle = agreementModel.getProtocolTitle();
                    networkTask.createDialog(
                        fragmentManager,
                        protocolTitle == null ? "" : protocolTitle,
                        agreementModel.getProtocolUrl(),
                        maxHeight,
                        false
                    );
                }
            } else {
                FinancialStageConfig config = FinancialStageKit.config;
                EventSender preloadTask = config.preloadTask;
                if (preloadTask != null) {
                    String protocolTitle = agreementModel.getProtocolTitle();
                    preloadTask.sendEvent(
                        textView.getContext(),
                        agreementModel.getProtocolUrl(),
                        protocolTitle != null ? protocolTitle : ""
                    );
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
