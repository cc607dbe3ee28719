/*
 * Callback for one apply-status poll of ApplyResultPollingViewNew. pollingFinished is set when the
 * request starts and cleared on either outcome, so it is true exactly while a request is in
 * flight. Both a business error and a success schedule the next poll, and a success first
 * refreshes the status view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class PollingApplyCallback extends BaseNetCallback<ApplyStatusInfo> {
    public PollingApplyCallback(ApplyResultPollingViewNew pollingView) {
        super(pollingView);
        this.pollingView = pollingView;
    }
    
    public final ApplyResultPollingViewNew pollingView;
    
    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        pollingView.pollingFinished = false;
        // A business error does not end the loop here; the next poll is scheduled just as after a
        // success.
        pollingView.schedulePoll();
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        pollingView.pollingFinished = true;
    }
    
    @Override
    public final void onSuccess(ApplyStatusInfo data) {
        ApplyStatusInfo applicationInfo = (ApplyStatusInfo) data;
        super.onSuccess(applicationInfo);
        pollingView.pollingFinished = false;
        pollingView.updateStatusView(applicationInfo);
        pollingView.schedulePoll();
    }
}
