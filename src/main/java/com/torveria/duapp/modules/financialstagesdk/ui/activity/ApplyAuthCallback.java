/*
 * Handles the response of a component-details request for ApplyAuthActivity and spreads its parts
 * over the activity and its view model. On a business error it marks the activity's load recorder
 * as reported. If the SDK config carries a load callback, it also forwards the error message under
 * the "pageResourceLoad_exception" key. On success it stores a non-empty finance info string,
 * parses the node's apply detail response as an OCR model, and hands the page DSL to the activity.
 * When the activity is at step 3, it parses that same response again as an apply node details
 * model. Both parses go out to JSON and back through GsonHelper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.ApplyNodeDetailsModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsNodeDataModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.FinanceOcrNotNeedMsgModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;

import app.bridge.LoadCallback;
import app.client.FinancialStageConfig;
import api.model.SimpleErrorMsg;
import finance.LoadRecorder;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class ApplyAuthCallback extends BaseCoreListenerCallback<ComponentDetailsModel> {
    public final ApplyAuthActivity activity;

    public ApplyAuthCallback(ApplyAuthActivity applyAuthActivity) {
        super(applyAuthActivity, true);
        this.activity = applyAuthActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // The reported flag is only set when it is still false, so a recorder already marked
        // reported is left as it is.
        LoadRecorder loadRecorder = this.activity.loadTracker;
        if (!loadRecorder.getReported()) {
            loadRecorder.setReported(true);
        }
        FinancialStageConfig financialStageConfig = FinancialStageKit.config;
        // FinancialStageKit.config is static and may be null; then, as with a null soLoadTask, no
        // error event is sent.
        LoadCallback loadCallback = financialStageConfig != null ? financialStageConfig.soLoadTask : null;
        if (loadCallback != null) {
            String message = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
            // A null error or a null message becomes an empty string, so the map value passed on
            // is not null.
            if (message == null) {
                message = "";
            }
            // The error goes out through the load callback's onSuccess method with a one-entry
            // map, {"String1": message}.
            loadCallback.onSuccess("pageResourceLoad_exception", MapsKt.mapOf(TuplesKt.to("String1", message)));
        }
    }

    @Override
    public final void onSuccess(ComponentDetailsModel obj) {
        ComponentDetailsModel componentDetailsModel = (ComponentDetailsModel) obj;
        ComponentDetailsNodeDataModel nodeData;
        ComponentDetailsNodeDataModel nodeData2;
        ComponentDetailsNodeDataModel nodeData3;
        ApplyAuthActivity applyAuthActivity;
        super.onSuccess(componentDetailsModel);
        String financeInfo = componentDetailsModel != null ? componentDetailsModel.getFinanceInfo() : null;
        ApplyAuthActivity applyAuthActivity2 = this.activity;
        // A null or empty finance info leaves the view model's current value untouched.
        if (financeInfo != null && financeInfo.length() != 0) {
            int i = ApplyAuthActivity.DEFAULT_VALUE;
            applyAuthActivity2.getViewModel().setFinanceInfo(financeInfo);
        }
        FinanceOcrNotNeedMsgModel financeOcrNotNeedMsgModel = null;
        if (!(componentDetailsModel == null || (nodeData3 = componentDetailsModel.getNodeData()) == null)) {
            // The apply node detail response is serialized back to JSON and parsed as
            // FinanceOcrNotNeedMsgModel; a null parse result skips the setter below.
            financeOcrNotNeedMsgModel = (FinanceOcrNotNeedMsgModel) GsonHelper.fromJson(GsonHelper.toJson(nodeData3.getApplyNodeDetailResponse()), FinanceOcrNotNeedMsgModel.class, "GsonHelper_fromJson");
        }
        if (financeOcrNotNeedMsgModel != null) {
            int i2 = ApplyAuthActivity.DEFAULT_VALUE;
            applyAuthActivity2.getViewModel().setChooseOcrModel(financeOcrNotNeedMsgModel);
        }
        ApplyAuthActivity applyAuthActivity3 = this.activity;
        DslModel dslModel = null;
        if (componentDetailsModel == null || (nodeData2 = componentDetailsModel.getNodeData()) == null) {
            applyAuthActivity = applyAuthActivity3;
        } else {
            applyAuthActivity = applyAuthActivity3;
            dslModel = nodeData2.getPageLoadResDTO();
        }
        // onFetchDataSuccess is always called. It receives null when the response or its node data is
        // missing.
        applyAuthActivity.onFetchDataSuccess(dslModel);
        // Step 3 is the only step that also refreshes the apply node details; other steps stop
        // after onFetchDataSuccess.
        if (this.activity.currentStep == 3) {
            ApplyAuthActivity applyAuthActivity4 = this.activity;
            ApplyNodeDetailsModel applyNodeDetailsModel = null;
            if (!(componentDetailsModel == null || (nodeData = componentDetailsModel.getNodeData()) == null)) {
                // The same node response parsed for the OCR model above is parsed again, this time
                // into ApplyNodeDetailsModel.
                applyNodeDetailsModel = (ApplyNodeDetailsModel) GsonHelper.fromJson(GsonHelper.toJson(nodeData.getApplyNodeDetailResponse()), ApplyNodeDetailsModel.class, "GsonHelper_fromJson");
            }
            if (applyNodeDetailsModel != null) {
                applyAuthActivity4.getViewModel().setApplyNodeDetailResponse(applyNodeDetailsModel);
            }
        }
    }
}
