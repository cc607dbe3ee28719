/*
 * Callback for the apply-status request made by ApplyResultOpening. Both outcomes act only while
 * the opening's timerStarted flag is set. A business error only sets needFetchStatus; a non-null
 * success sets it and then renders the returned status.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class ApplyResultOpeningCallback extends BaseNetCallback<ApplyStatusInfo> {
    public ApplyResultOpeningCallback(ApplyResultOpening opening) {
        super(opening);
        this.opening = opening;
    }
    
    public final ApplyResultOpening opening;
    
    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        // After the timer has stopped, a late error response changes nothing here.
        if (opening.timerStarted) {
            opening.needFetchStatus = true;
        }
    }
    
    @Override
    public final void onSuccess(ApplyStatusInfo data) {
        ApplyStatusInfo result = (ApplyStatusInfo) data;
        super.onSuccess(result);
        if (result != null && opening.timerStarted) {
            opening.needFetchStatus = true;
            opening.renderStatus(result);
        }
    }
}
