/*
 * After the upgrade request succeeds, re-reads the activity's extra-info JSON and asks
 * FinancialStageFacade for the transfer process status. It passes a TransProcessCallback that
 * carries the activity, the order number, type id, scene, source and entrance, and a true flag.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.financialstagesdk.helper.TransProcessCallback;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback;

import app.applystatus.FinancialStageFacade;

public final class TransUpgradeResultCallback extends FinanceViewCallback<String> {
    public final TransUpgradeActivity activity;

    public TransUpgradeResultCallback(TransUpgradeActivity transUpgradeActivity) {
        super(transUpgradeActivity, false);
        this.activity = transUpgradeActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback
    public final void onSuccess(String str) {
        super.onSuccess(str);
        // A null model gives a null scene, order number and type id, but the status query still
        // runs.
        FinanceExtraInfoModel financeExtraInfoModel = (FinanceExtraInfoModel) GsonHelper.fromJson(this.activity.extraInfoModelJsonStr, FinanceExtraInfoModel.class, "GsonHelper_fromJson");
        String str2 = this.activity.transSource;
        String transScene = financeExtraInfoModel != null ? financeExtraInfoModel.getTransScene() : null;
        String str3 = this.activity.financeEntrance;
        String orderNo = financeExtraInfoModel != null ? financeExtraInfoModel.getOrderNo() : null;
        Integer typeId = financeExtraInfoModel != null ? financeExtraInfoModel.getTypeId() : null;
        // The query takes scene before source, and TransProcessCallback receives them in the same
        // order, after orderNo and typeId.
        FinancialStageFacade.INSTANCE.transQueryProcessStatus(transScene, str2, new TransProcessCallback(this.activity, orderNo, typeId, transScene, str2, str3, true));
    }
}
