/*
 * Applies the component-details response to FsRealNameAuthActivity. It merges the response's
 * finance info into the activity's extra-info JSON, then converts the node's apply-detail response
 * into an OCR choice model and stores it on the activity. A non-empty OCR message shows the
 * ID-card upload view with that title, a lifecycle observer and a click listener; otherwise the
 * view is hidden. The page-load DSL model from the node data, or null, is then passed to
 * renderDslPage.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRealNameAuthBinding;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsNodeDataModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.FinanceChooseOcrModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.FinanceSimpleChooseOcrModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;
import com.torveria.duapp.modules.financialstagesdk.utils.extension.FsExtensionsKt;

public final class RealNameAuthInfoCallback extends BaseNetCallback<ComponentDetailsModel> {
    public final FsRealNameAuthActivity activity;

    @Override
    public void onSuccess(ComponentDetailsModel componentDetailsModel) {
        super.onSuccess(componentDetailsModel);
        DslModel pageLoadResDTO = null;
        String financeInfo = componentDetailsModel != null ? componentDetailsModel.getFinanceInfo() : null;
        FsRealNameAuthActivity fsRealNameAuthActivity = this.activity;
        // Runs even for a null model, in which case financeInfo is null. Only the finance-info
        // slot of mergeExtraInfo is filled, and the other inputs are passed as null.
        fsRealNameAuthActivity.extraInfoModelJsonStr = FinanceExtraInfoHelper.mergeExtraInfo(fsRealNameAuthActivity.extraInfoModelJsonStr, null, null, FinanceExtraInfoHelper.getFinanceInfoMap(financeInfo), null, null, null, null);
        ComponentDetailsNodeDataModel nodeDataModel;
        FinanceChooseOcrModel financeChooseOcrModel;
        FinanceSimpleChooseOcrModel chooseOcrModel;
        // Serialising the apply-detail response to JSON and parsing it back converts it into
        // FinanceChooseOcrModel. A null model, null node data or null parse result leaves
        // chooseOcrModel null.
        if (componentDetailsModel != null && (nodeDataModel = componentDetailsModel.getNodeData()) != null
                && (financeChooseOcrModel = (FinanceChooseOcrModel) GsonHelper.fromJson(GsonHelper.toJson(nodeDataModel.getApplyNodeDetailResponse()),
                FinanceChooseOcrModel.class, "GsonHelper_fromJson")) != null) {
            chooseOcrModel = financeChooseOcrModel.getChooseOcrModel();
        } else {
            chooseOcrModel = null;
        }
        // Set on every response, including to null.
        fsRealNameAuthActivity.setChooseOcrModel(chooseOcrModel);
        String str = chooseOcrModel != null ? chooseOcrModel.getChooseOcrMsg() : null;
        // Null and empty messages both take the hiding branch.
        if (str != null && str.length() != 0) {
            ActivityFsRealNameAuthBinding activityFsRealNameAuthBinding2 = fsRealNameAuthActivity.binding;
            if (activityFsRealNameAuthBinding2 == null) {
                activityFsRealNameAuthBinding2 = null;
            }
            activityFsRealNameAuthBinding2.duvUploadIdCard.setTitle(str);
            // The message and the activity go both to this observer action and to the click
            // listener set below. A new observer is added on each response that carries a message.
            FsExtensionsKt.addLifecycleObserverWith(fsRealNameAuthActivity, null, null, new DuvToUpLoadIdCardOwnerAction(str, fsRealNameAuthActivity), null, null, null);
            ActivityFsRealNameAuthBinding activityFsRealNameAuthBinding3 = fsRealNameAuthActivity.binding;
            if (activityFsRealNameAuthBinding3 == null) {
                activityFsRealNameAuthBinding3 = null;
            }
            // 0 is View.VISIBLE here and 8 below is View.GONE, so the hidden view takes no layout
            // space.
            activityFsRealNameAuthBinding3.duvUploadIdCard.setVisibility(0);
            ActivityFsRealNameAuthBinding activityFsRealNameAuthBinding4 = fsRealNameAuthActivity.binding;
            if (activityFsRealNameAuthBinding4 == null) {
                activityFsRealNameAuthBinding4 = null;
            }
            activityFsRealNameAuthBinding4.duvUploadIdCard.setOnClickListener(new DuvToUpLoadIdCardClickListener(str, fsRealNameAuthActivity));
        } else {
            ActivityFsRealNameAuthBinding activityFsRealNameAuthBinding = fsRealNameAuthActivity.binding;
            if (activityFsRealNameAuthBinding == null) {
                activityFsRealNameAuthBinding = null;
            }
            activityFsRealNameAuthBinding.duvUploadIdCard.setVisibility(8);
        }
        if (componentDetailsModel != null) {
            ComponentDetailsNodeDataModel nodeData = componentDetailsModel.getNodeData();
            if (nodeData != null) {
                pageLoadResDTO = nodeData.getPageLoadResDTO();
            }
        }
        // Called last, with null when the model or its node data is missing.
        FsRealNameAuthActivity.renderDslPage(fsRealNameAuthActivity, pageLoadResDTO);
    }

    public RealNameAuthInfoCallback(FsRealNameAuthActivity fsRealNameAuthActivity) {
        super(fsRealNameAuthActivity);
        this.activity = fsRealNameAuthActivity;
    }
}
