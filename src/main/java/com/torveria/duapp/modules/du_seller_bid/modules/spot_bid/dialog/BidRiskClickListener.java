/*
 * One click listener class serves two screens, chosen by the type given at construction. Type 0
 * handles the confirm button of the bid risk dialog, and any other type opens the photo sample
 * page from the ID upload fragment. The fragment field must be a BidRiskDialog for type 0 and an
 * FsUploadIdFragment otherwise, because each branch casts it without a check. Both branches report
 * the click to the Sensors Data auto-track helper before returning.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.bridge.EventSender;
import app.client.FinancialStageConfig;
import app.host.HostConfig;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogBidRiskBinding;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BidRiskClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public BidRiskClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BidRiskDialog bidRiskDialog = (BidRiskDialog) this.fragment;
                // The input callback gets the confirm button's text before any confirm handling, so it
                // sees the text even when the dialog stays open.
                Function1<? super String, Unit> function1 = bidRiskDialog.getOnInput();
                if (function1 != null) {
                    DialogBidRiskBinding dialogBidRiskBinding = bidRiskDialog.getBinding();
                    if (dialogBidRiskBinding == null) {
                        dialogBidRiskBinding = null;
                    }
                    function1.invoke(dialogBidRiskBinding.btnConfirm.getText().toString());
                }
                // The dialog closes and the confirm callback runs only when getConfirmEnabled
                // returns false; when it is true, the click only passes on the input and is
                // tracked.
                if (!bidRiskDialog.getConfirmEnabled()) {
                    bidRiskDialog.dismiss();
                    Function0<Unit> function0 = bidRiskDialog.getOnConfirm();
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                FinancialStageConfig financialStageConfig = FinancialStageKit.config;
                if (financialStageConfig == null) {
                    financialStageConfig = null;
                }
                EventSender eventSender = financialStageConfig.preloadTask;
                if (eventSender != null) {
                    // The page address is the https host for "m" plus a fixed path to the company
                    // photo sample; nothing is sent when the financial stage config has no
                    // preloadTask.
                    eventSender.sendEvent(((FsUploadIdFragment) this.fragment).getActivity(), HostConfig.getHttpsUrl("m") + "/mdu/company.html#/photoSample", "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
