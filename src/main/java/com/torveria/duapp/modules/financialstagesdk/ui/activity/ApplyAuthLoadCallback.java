/*
 * Handles the response of a DslModel request for ApplyAuthActivity. On success the model goes to
 * the activity's onFetchDataSuccess. On a business error the base error handling runs first. The
 * activity's load recorder is then marked as reported and the view model's delivered DSL model is
 * cleared. Last, the error message is forwarded to the host's soLoadTask callback under the
 * "pageResourceLoad_exception" key.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel;

import app.bridge.LoadCallback;
import app.client.FinancialStageConfig;
import api.model.SimpleErrorMsg;
import finance.LoadRecorder;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class ApplyAuthLoadCallback extends BaseNetCallback<DslModel> {

    /**
     * Owns the load recorder and view model that the error path updates; it is also handed to the
     * base callback.
     */
    public final ApplyAuthActivity activity;

    public ApplyAuthLoadCallback(ApplyAuthActivity applyAuthActivity) {
        super(applyAuthActivity);
        this.activity = applyAuthActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        LoadRecorder loadRecorder = this.activity.loadTracker;
        // The flag is only set while it is still false, so a repeated error leaves it true and
        // changes nothing.
        if (!loadRecorder.getReported()) {
            loadRecorder.setReported(true);
        }
        ApplyAuthViewModel viewModel = this.activity.getViewModel();
        // After a failed load the view model holds no DSL model from an earlier request.
        viewModel.setDslDeliverModel(null);
        FinancialStageConfig financialStageConfig = FinancialStageKit.config;
        if (financialStageConfig == null) {
            financialStageConfig = null;
        }
        // If there is no configuration or no soLoadTask is registered, the error is not forwarded
        // anywhere.
        LoadCallback loadCallback = financialStageConfig != null ? financialStageConfig.soLoadTask : null;
        if (loadCallback != null) {
            // A null error or a null message is sent as an empty string, so the map value is never
            // null.
            String str = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
            if (str == null) {
                str = "";
            }
            loadCallback.onSuccess("pageResourceLoad_exception", MapsKt.mapOf(TuplesKt.to("String1", str)));
        }
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onSuccess(DslModel dslModel) {
        DslModel dslModel2 = dslModel;
        // The base callback runs before the activity receives the model.
        super.onSuccess(dslModel2);
        this.activity.onFetchDataSuccess(dslModel2);
    }
}
