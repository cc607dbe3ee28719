/*
 * Turns the component-details response on the update-auth page into state on the page's
 * ApplyAuthViewModel. A non-empty finance info string is stored. The node data's page-load DSL
 * model is built into a virtual tree through the shared DSL service, paired with its dynamic data,
 * and set on the view model as a deliver model.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;
import com.torveria.duapp.libs.du_finance_dsl_base.service.IDslService;
import com.torveria.duapp.modules.financialstagesdk.model.DslDeliverModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsNodeDataModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel;

import app.dsl.DslServiceHolder;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class UpdateAuthDslCallback extends BaseCoreListenerCallback<ComponentDetailsModel> {
    public final UpdateAuthActivity authActivity;

    @Override
    public final void onSuccess(ComponentDetailsModel obj) {
        ComponentDetailsModel componentDetailsModel = (ComponentDetailsModel) obj;
        super.onSuccess(componentDetailsModel);
        ComponentDetailsNodeDataModel componentDetailsNodeDataModel = null;
        String financeInfo = componentDetailsModel != null ? componentDetailsModel.getFinanceInfo() : null;
        UpdateAuthActivity updateAuthActivity = this.authActivity;
        // Null or empty finance info leaves any value already in the view model unchanged.
        if (!(financeInfo == null || financeInfo.length() == 0)) {
            ((ApplyAuthViewModel) updateAuthActivity.getViewModel()).setFinanceInfo(financeInfo);
        }
        if (componentDetailsModel != null) {
            componentDetailsNodeDataModel = componentDetailsModel.getNodeData();
        }
        // A null response or missing node data passes null as the DSL model to buildVirtualTree.
        DslModel pageLoadResDTO = componentDetailsNodeDataModel != null ? componentDetailsNodeDataModel.getPageLoadResDTO() : null;
        ArrayList virtualTree = ((IDslService) DslServiceHolder.dslService.getValue()).buildVirtualTree(pageLoadResDTO);
        Map dynamicDatas = pageLoadResDTO != null ? pageLoadResDTO.getDynamicdatas() : null;
        // Missing dynamic data is replaced with an empty map, so the deliver model always receives
        // a map.
        DslDeliverModel dslDeliverModel = new DslDeliverModel(virtualTree, dynamicDatas == null ? MapsKt.emptyMap() : dynamicDatas);
        ((ApplyAuthViewModel) updateAuthActivity.getViewModel()).setDslDeliverModel(dslDeliverModel);
    }

    public UpdateAuthDslCallback(UpdateAuthActivity updateAuthActivity) {
        super(updateAuthActivity, true);
        this.authActivity = updateAuthActivity;
    }
}
