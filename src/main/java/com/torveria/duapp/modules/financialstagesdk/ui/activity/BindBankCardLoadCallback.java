/*
 * Handles the response of the bind-card path query for BindBankCardBridgeActivity and decides
 * where the user binds a card. If the response says one-key binding is available, the activity's
 * quick bind flow is launched. In every other case the activity's loanBindCardUrl is opened and
 * the bridge activity finishes. That includes a business error and a null model.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.model.ConsultBindCardPathModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import api.model.SimpleErrorMsg;
import app.router.RouterHelper;

import org.jetbrains.annotations.Nullable;

public final class BindBankCardLoadCallback extends DialogLoadingCallback<ConsultBindCardPathModel> {

    /**
     * Supplies the fallback URL and is finished once that URL has been opened.
     */
    public final BindBankCardBridgeActivity activity;

    public BindBankCardLoadCallback(BindBankCardBridgeActivity bindBankCardBridgeActivity) {
        super(bindBankCardBridgeActivity, false);
        this.activity = bindBankCardBridgeActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        BindBankCardBridgeActivity bindBankCardBridgeActivity = this.activity;
        String str = bindBankCardBridgeActivity.loanBindCardUrl;
        // A null URL is passed as an empty string, so the router call still runs before the
        // activity finishes.
        RouterHelper.openUrlInActivity(bindBankCardBridgeActivity, str != null ? str : "");
        ActivityAop.onPreFinish(bindBankCardBridgeActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.BindBankCardBridgeActivity", "toH5BindCardPage");
        bindBankCardBridgeActivity.finish();
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(ConsultBindCardPathModel consultBindCardPathModel) {
        ConsultBindCardPathModel consultBindCardPathModel2 = consultBindCardPathModel;
        super.onSuccess(consultBindCardPathModel2);
        BindBankCardBridgeActivity bindBankCardBridgeActivity = this.activity;
        // A null model counts as not one-key and falls through to the URL path.
        if (consultBindCardPathModel2 != null && consultBindCardPathModel2.isOneKeyBindCard()) {
            BindBankCardBridgeActivity.Companion companion = BindBankCardBridgeActivity.Companion;
            // The activity is not finished in this branch; it stays open while the quick bind flow
            // runs.
            bindBankCardBridgeActivity.launchQuickBindCard();
        } else {
            // Same fallback as onBzError: open the URL, then finish.
            String str = bindBankCardBridgeActivity.loanBindCardUrl;
            RouterHelper.openUrlInActivity(bindBankCardBridgeActivity, str != null ? str : "");
            ActivityAop.onPreFinish(bindBankCardBridgeActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.BindBankCardBridgeActivity", "toH5BindCardPage");
            bindBankCardBridgeActivity.finish();
        }
    }
}
