/*
 * Handles the response that loads the cash loan detail page for the apply-auth activity. On
 * success it turns the page description in the node data into a virtual view tree. It stores that
 * tree with the page's dynamic data in the activity's view model, builds the navigation view and
 * reports a success event. On a business error it clears the stored model and reports failure
 * events. Both paths run the base callback first, and events are sent only when the kit config has
 * an event sender set.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.activity;

import android.view.View;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;
import com.torveria.duapp.libs.du_finance_dsl_base.service.IDslService;
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanDetailModel;
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanDetailNodeDataModel;
import com.torveria.duapp.modules.financialstagesdk.model.DslDeliverModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel;
import com.torveria.duapp.modules.financialstagesdk.utils.DslNavigationHelper;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import app.bridge.LoadCallback;
import app.client.FinancialStageConfig;
import app.dsl.DslServiceHolder;
import api.model.SimpleErrorMsg;

import java.util.ArrayList;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

/**
 * The activity is kept with its own type so the handlers can reach its view model, its customer
 * view and the launch fields that go into the reported events.
 */
public final class CashLoanDetailCallback extends BaseNetCallback<CashLoanDetailModel> {
    public final ClConsumerApplyAuthActivity activity;

    public CashLoanDetailCallback(ClConsumerApplyAuthActivity viewInterface) {
        super(viewInterface);
        this.activity = viewInterface;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onSuccess(CashLoanDetailModel cashLoanDetailModel) {
        super.onSuccess(cashLoanDetailModel);
        IDslService dslService = (IDslService) DslServiceHolder.dslService.getValue();
        // A null response or null node data gives a null page description, which is still passed
        // to the tree builder.
        CashLoanDetailNodeDataModel data = cashLoanDetailModel != null ? cashLoanDetailModel.getNodeData() : null;
        ArrayList buildVirtualTree = dslService.buildVirtualTree(data != null ? data.getPageLoadResDTO() : null);
        ClConsumerApplyAuthActivity clConsumerApplyAuthActivity = this.activity;
        ApplyAuthViewModel applyAuthViewModel = clConsumerApplyAuthActivity.getViewModel();
        // The page description is looked up a second time here, with the same null checks, to read
        // its dynamic data.
        CashLoanDetailNodeDataModel nodeData = cashLoanDetailModel != null ? cashLoanDetailModel.getNodeData() : null;
        DslModel pageLoadResDTO = nodeData != null ? nodeData.getPageLoadResDTO() : null;
        Map<String, Object> dynamicdatas = pageLoadResDTO != null ? pageLoadResDTO.getDynamicdatas() : null;
        // Missing dynamic data becomes an empty map, so the deliver model never holds null for it.
        if (dynamicdatas == null) {
            dynamicdatas = MapsKt.emptyMap();
        }
        applyAuthViewModel.setDslDeliverModel(new DslDeliverModel(buildVirtualTree, dynamicdatas));
        // The navigation view that the tree builds is shown as the page's customer view.
        DslNavigationHelper.loadNavigation(buildVirtualTree, view -> {
            clConsumerApplyAuthActivity.showCustomerView((View) view);
            return kotlin.Unit.INSTANCE;
        });
        // These launch fields and a fixed node name are turned into JSON and sent as the third
        // value of the success event. The receiver therefore sees the activity's state at the
        // moment the detail loaded.
        Map mapOf = MapsKt.mapOf(TuplesKt.to("paramsExtString", clConsumerApplyAuthActivity.paramsExtString), TuplesKt.to("isFinanceFloating", String.valueOf(clConsumerApplyAuthActivity.financeFloating)), TuplesKt.to("sceneType", clConsumerApplyAuthActivity.sceneType), TuplesKt.to("extraInfoModelJsonStr", clConsumerApplyAuthActivity.extraInfoModelJsonStr), TuplesKt.to("node", "ocr"));
        FinancialStageConfig it = FinancialStageKit.config;
        LoadCallback eventSender = it.soLoadTask;
        // The event sender in the kit config is optional; when it is unset, no event is sent.
        if (eventSender != null) {
            eventSender.onSuccess("finance_loan_node", MapsKt.mapOf(TuplesKt.to("String1", "detail_success"), TuplesKt.to("String2", "true"), TuplesKt.to("String3", GsonHelper.toJson(mapOf))));
        }
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        ClConsumerApplyAuthActivity clConsumerApplyAuthActivity = this.activity;
        ApplyAuthViewModel applyAuthViewModel = clConsumerApplyAuthActivity.getViewModel();
        // Clearing the model lets observers see null instead of a tree left from an earlier
        // successful load.
        applyAuthViewModel.setDslDeliverModel(null);
        FinancialStageConfig it = FinancialStageKit.config;
        LoadCallback eventSender = it.soLoadTask;
        if (eventSender != null) {
            String str2 = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
            // A missing error object or message is reported as an empty string.
            if (str2 == null) {
                str2 = "";
            }
            eventSender.onSuccess("pageResourceLoad_exception", MapsKt.mapOf(TuplesKt.to("String1", str2)));
        }
        // This map holds the same fields as the success event plus an error text. With no error
        // object the text reads "ocr null", because string concatenation turns the null message
        // into "null".
        Map mapOf = MapsKt.mapOf(TuplesKt.to("paramsExtString", clConsumerApplyAuthActivity.paramsExtString), TuplesKt.to("isFinanceFloating", String.valueOf(clConsumerApplyAuthActivity.financeFloating)), TuplesKt.to("sceneType", clConsumerApplyAuthActivity.sceneType), TuplesKt.to("extraInfoModelJsonStr", clConsumerApplyAuthActivity.extraInfoModelJsonStr), TuplesKt.to("node", "ocr"), TuplesKt.to("errorMeg", "ocr " + (simpleErrorMsg != null ? simpleErrorMsg.msg : null)));
        FinancialStageConfig it2 = FinancialStageKit.config;
        LoadCallback eventSender2 = it2.soLoadTask;
        if (eventSender2 != null) {
            eventSender2.onSuccess("finance_loan_node", MapsKt.mapOf(TuplesKt.to("String1", "detail_error"), TuplesKt.to("String2", "true"), TuplesKt.to("String3", GsonHelper.toJson(mapOf))));
        }
    }
}
