/*
 * After the repayment pre-confirm request succeeds, opens the host's pay selector for the returned
 * payment instruction and reports a cashier event through the host's soLoadTask. Both hooks are
 * read from the global FinancialStageKit.config, and a null model skips both. The selector gets a
 * RepayConfirmListener2 that holds the model and opens the result page once payment succeeds. It
 * also gets an EmptyDismissListener for dismissal.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin;
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button.EmptyDismissListener;
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel;

import app.bridge.LoadCallback;
import app.bridge.PaySelectorShower;
import app.client.FinancialStageConfig;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RepaymentPreConfirmLoadCallback extends DialogLoadingCallback<RepayPreConfirmModel> {

    public final RepaymentActivity activity;

    public RepaymentPreConfirmLoadCallback(RepaymentActivity repaymentActivity) {
        super(repaymentActivity, false);
        this.activity = repaymentActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(RepayPreConfirmModel repayPreConfirmModel) {
        RepayPreConfirmModel repayPreConfirmModel2 = repayPreConfirmModel;
        super.onSuccess(repayPreConfirmModel2);
        if (repayPreConfirmModel2 != null) {
            RepaymentActivity repaymentActivity = this.activity;
            FinancialStageConfig financialStageConfig = FinancialStageKit.config;
            if (financialStageConfig == null) {
                financialStageConfig = null;
            }
            PaySelectorShower paySelectorShower = financialStageConfig.riskTask;
            // If no riskTask is registered, no selector is shown, but the event below is still
            // reported.
            if (paySelectorShower != null) {
                int typeId = repayPreConfirmModel2.getTypeId();
                String paymentInstructionNo = repayPreConfirmModel2.getPaymentInstructionNo();
                String source = QuickBindSource.SOURCE_FINANCE_STAGE.getSource();
                String origin = BindCardOrigin.ORIGIN_REPAY.getOrigin();
                RepaymentActivity.Companion companion = RepaymentActivity.Companion;
                // The source model carries the finance-stage source, the repay origin and the fund
                // channel code from the activity's view model.
                paySelectorShower.showPaySelector(repaymentActivity, typeId, paymentInstructionNo, "", new PaySelectorDialogFinanceSourceModel(source, origin, null, null, repaymentActivity.getViewModel().getFundChannelCode(), null), new RepayConfirmListener2(repaymentActivity, repayPreConfirmModel2), new EmptyDismissListener());
            }
            FinancialStageConfig financialStageConfig2 = FinancialStageKit.config;
            LoadCallback loadCallback = (financialStageConfig2 != null ? financialStageConfig2 : null).soLoadTask;
            // If no soLoadTask is registered, no event is sent.
            if (loadCallback != null) {
                // Example: typeId 3 with instruction "P1" sends {String1="1", String2="P1",
                // Int1="3"}; a null instruction is sent as "".
                Pair pair = TuplesKt.to("String1", "1");
                String paymentInstructionNo2 = repayPreConfirmModel2.getPaymentInstructionNo();
                loadCallback.onSuccess("mall_cashier_float_repay", MapsKt.mapOf(pair, TuplesKt.to("String2", paymentInstructionNo2 != null ? paymentInstructionNo2 : ""), TuplesKt.to("Int1", String.valueOf(repayPreConfirmModel2.getTypeId()))));
            }
        }
    }
}
