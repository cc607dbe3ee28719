/*
 * Handles the reply to a repayment pre-confirm request on the forward repayment screen. With a
 * non-null result it opens the configured pay selector for the returned payment instruction,
 * wiring PrepayConfirmListener to open the result screen after a successful payment. Separately,
 * it reports a cashier event through the configured tracker. Either step is skipped when its
 * configured object is null, and a null result does nothing beyond the base class handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin;
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button.EmptyDismissListener;
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel;

import app.bridge.Tracker;
import app.bridge.PaySelectorShower;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RepayPreConfirmCallback extends DialogLoadingCallback<RepayPreConfirmModel> {

    public final ForwardRepaymentActivity activity;

    public RepayPreConfirmCallback(ForwardRepaymentActivity forwardRepaymentActivity) {
        super(forwardRepaymentActivity, false);
        this.activity = forwardRepaymentActivity;
    }

    @Override
    public void onSuccess(RepayPreConfirmModel obj) {
        RepayPreConfirmModel repayPreConfirmModel = (RepayPreConfirmModel) obj;
        super.onSuccess(repayPreConfirmModel);
        if (repayPreConfirmModel != null) {
            PaySelectorShower paySelectorShower = FinancialStageKit.config.riskTask;
            if (paySelectorShower != null) {
                int typeId = repayPreConfirmModel.getTypeId();
                String paymentInstructionNo = repayPreConfirmModel.getPaymentInstructionNo();
                // The source model tags the selector with the finance-stage bind source, the repay
                // origin and the activity's sourceExtra, leaving the other fields null.
                PaySelectorDialogFinanceSourceModel paySelectorDialogFinanceSourceModel = new PaySelectorDialogFinanceSourceModel(QuickBindSource.SOURCE_FINANCE_STAGE.getSource(),
                        BindCardOrigin.ORIGIN_REPAY.getOrigin(), null, null, this.activity.sourceExtra, null);
                PrepayConfirmListener prepayConfirmListener = new PrepayConfirmListener(this.activity, repayPreConfirmModel);
                EmptyDismissListener emptyDismissListener = new EmptyDismissListener();
                // PrepayConfirmListener receives the payment result, an EmptyDismissListener
                // receives the dismiss callback, and an empty string fills the fourth argument.
                paySelectorShower.showPaySelector(this.activity, typeId, paymentInstructionNo, "", paySelectorDialogFinanceSourceModel, prepayConfirmListener, emptyDismissListener);
            }
            Tracker eventTracker = FinancialStageKit.config.getEventTracker();
            if (eventTracker != null) {
                // The event carries three properties; a null instruction number is sent as an
                // empty string, and typeId is sent as decimal text, so typeId 7 becomes "7".
                Pair[] pairArr = new Pair[3];
                pairArr[0] = TuplesKt.to("String1", "2");
                String paymentInstructionNo2 = repayPreConfirmModel.getPaymentInstructionNo();
                if (paymentInstructionNo2 == null) {
                    paymentInstructionNo2 = "";
                }
                pairArr[1] = TuplesKt.to("String2", paymentInstructionNo2);
                pairArr[2] = TuplesKt.to("Int1", String.valueOf(repayPreConfirmModel.getTypeId()));
                java.util.Map<String, String> props = MapsKt.mapOf(pairArr);
                // The tracker gets a function that copies the prepared properties into the map it
                // supplies, along with the event name and an empty second string.
                eventTracker.trackEvent(map -> {
                    map.putAll(props);
                    return kotlin.Unit.INSTANCE;
                }, "mall_cashier_float_repay", "");
            }
        }
    }
}
