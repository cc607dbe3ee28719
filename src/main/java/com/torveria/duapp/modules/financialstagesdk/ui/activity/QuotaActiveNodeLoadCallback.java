/*
 * Handles the query for the active process node on QuotaActivationBridgeActivity. A business error
 * finishes the bridge after the base error handling. A successful non-null response passes the
 * model's toPage value to the activity's onGetActiveProcessNode. A null model does nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.model.ActiveProcessNodeModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class QuotaActiveNodeLoadCallback extends DialogLoadingCallback<ActiveProcessNodeModel> {

    public final QuotaActivationBridgeActivity activity;

    public QuotaActiveNodeLoadCallback(QuotaActivationBridgeActivity quotaActivationBridgeActivity) {
        super(quotaActivationBridgeActivity, false);
        this.activity = quotaActivationBridgeActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        QuotaActivationBridgeActivity quotaActivationBridgeActivity = this.activity;
        // onPreFinish is tagged with the query callback's name and the onBzError method before
        // finish is called.
        ActivityAop.onPreFinish(quotaActivationBridgeActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity$queryActiveProcessNode$1", "onBzError");
        quotaActivationBridgeActivity.finish();
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(ActiveProcessNodeModel activeProcessNodeModel) {
        ActiveProcessNodeModel activeProcessNodeModel2 = activeProcessNodeModel;
        super.onSuccess(activeProcessNodeModel2);
        // With a null model there is no navigation and no finish, so the bridge stays on screen.
        if (activeProcessNodeModel2 != null) {
            String toPage = activeProcessNodeModel2.getToPage();
            QuotaActivationBridgeActivity.Companion companion = QuotaActivationBridgeActivity.Companion;
            // toPage is passed on exactly as the model returned it, even if it is null.
            this.activity.onGetActiveProcessNode(toPage);
        }
    }
}
