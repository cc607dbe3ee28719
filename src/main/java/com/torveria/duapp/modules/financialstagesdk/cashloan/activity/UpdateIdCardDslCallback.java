package com.torveria.duapp.modules.financialstagesdk.cashloan.activity;

import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;
import com.torveria.duapp.libs.du_finance_dsl_base.service.IDslService;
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
 * Same DSL flow as the apply-auth detail load, but the response is the DslModel itself. No
 * finance_loan_node event is sent.
 */
public final class UpdateIdCardDslCallback extends BaseNetCallback<DslModel> {
    public final ClConsumerUpdateIdCardActivity activity;

    public UpdateIdCardDslCallback(ClConsumerUpdateIdCardActivity fsUpdateIdCardActivity) {
        super(fsUpdateIdCardActivity);
        this.activity = fsUpdateIdCardActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onSuccess(DslModel res) {
        super.onSuccess(res);
        // A null response still reaches buildVirtualTree, so a tree is always built.
        ArrayList buildVirtualTree = ((IDslService) DslServiceHolder.dslService.getValue()).buildVirtualTree(res);
        ApplyAuthViewModel applyAuthViewModel = (ApplyAuthViewModel) this.activity.viewModelLazy.getValue();
        Map<String, Object> dynamicdatas = res != null ? res.getDynamicdatas() : null;
        // Missing dynamic data becomes an empty map, so DslDeliverModel never gets a null map.
        if (dynamicdatas == null) {
            dynamicdatas = MapsKt.emptyMap();
        }
        applyAuthViewModel.setDslDeliverModel(new DslDeliverModel(buildVirtualTree, dynamicdatas));
        DslNavigationHelper.loadNavigation(buildVirtualTree, new ClConsumerUpdateIdCardActivityFetchDslDataOnSuccess(this.activity));
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        ApplyAuthViewModel applyAuthViewModel = (ApplyAuthViewModel) this.activity.viewModelLazy.getValue();
        // Replaces any earlier DSL data with null.
        applyAuthViewModel.setDslDeliverModel(null);
        FinancialStageConfig it = FinancialStageKit.config;
        LoadCallback eventSender = it.soLoadTask;
        if (eventSender != null) {
            String str2 = errorMsg != null ? errorMsg.msg : null;
            // A missing message is sent as an empty string.
            if (str2 == null) {
                str2 = "";
            }
            eventSender.onSuccess("pageResourceLoad_exception", MapsKt.mapOf(TuplesKt.to("String1", str2)));
        }
    }
}
