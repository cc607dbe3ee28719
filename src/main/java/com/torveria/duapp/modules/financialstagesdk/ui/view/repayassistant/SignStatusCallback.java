/*
 * Reacts to a successful sign-status fetch. After the base DialogLoadingCallback handling, it
 * reports a fixed value under fetchCardCenterSignStatus and asks the channel view to postEvent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.financialstagesdk.model.sign.FsActivateAccountAfterSignModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import finance.AlipayDeductReporter;

public final class SignStatusCallback extends DialogLoadingCallback<FsActivateAccountAfterSignModel> {
    public final RepaymentAutoDeductionChannelView channelView;

    public SignStatusCallback(AppCompatActivity appCompatActivity, RepaymentAutoDeductionChannelView repaymentAutoDeductionChannelView) {
        super(appCompatActivity, false);
        this.channelView = repaymentAutoDeductionChannelView;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(FsActivateAccountAfterSignModel fsActivateAccountAfterSignModel) {
        super.onSuccess(fsActivateAccountAfterSignModel);
        // The reported value is constant and the model is never read, so a null model still
        // reports and posts.
        AlipayDeductReporter.reportSignDeduct("fetchCardCenterSignStatus", "1");
        this.channelView.postEvent();
    }
}
