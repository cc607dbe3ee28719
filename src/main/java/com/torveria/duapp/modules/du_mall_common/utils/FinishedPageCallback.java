/*
 * A LiveData Observer whose target and value types depend on the int passed in. Branches 0 and 1
 * treat the target as a one-argument callback and pass it the value. Any other branch treats the
 * value as a PayMethodEvent and the target as a CashierBindBankCardViewCallback. It tracks the
 * bind-card event, starts either a bank-card pre-consult or the account-info fetch, and then asks
 * the view model for an alternative pay-method consult at the pre-payment stage.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBindBankCardViewCallback;
import com.torveria.duapp.modules.pay.ccv2.constants.CashierCancelPayDialogStageEnum;
import com.torveria.duapp.modules.pay.ccv2.helper.CcBcPreConsultHelper;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

import kotlin.jvm.functions.Function1;

import app.log2.AppLogger;
import app.payment.CcPrimaryAction;
import events.PayMethodEvent;

public final class FinishedPageCallback implements Observer {
    public final Object target;
    public final int type;

    public FinishedPageCallback(Object obj, int i2) {
        this.type = i2;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.type;
        Object obj2 = this.target;
        switch (i2) {
            // The casts are unchecked, so a target or value of another type fails with
            // ClassCastException when a value arrives.
            case 0:
                ((Function1) obj2).invoke(obj);
                return;
            case 1:
                ((Function1) obj2).invoke(obj);
                return;
            default:
                PayMethodEvent payMethodEvent = (PayMethodEvent) obj;
                CashierBindBankCardViewCallback cashierBindBankCardViewCallback = (CashierBindBankCardViewCallback) obj2;
                CcUtils.trackBindCard(cashierBindBankCardViewCallback.getViewModel(), payMethodEvent.getMethodCode());
                // The feature switch picks exactly one of the two paths, while the
                // alternative-method consult after the branch runs on both.
                if (CcUtils.isPreBcActionEnabled()) {
                    AppLogger.info("CashierTrackLog: CashierBindBankCardViewCallback observeBindBankCard isCashierPreBankCardAction = true, 调用bcPreConsult");
                    CcViewModel viewModel = cashierBindBankCardViewCallback.getViewModel();
                    AppCompatActivity appCompatActivity = cashierBindBankCardViewCallback.activity;
                    String str = payMethodEvent.getMethodCode();
                    // A null method code becomes an empty string here and in the consult below,
                    // though trackBindCard above receives it as is.
                    CcBcPreConsultHelper.INSTANCE.requestBcPreConsult(appCompatActivity, viewModel, "CASHIER_QUICK_BIND", str == null ? "" : str, null, null, null);
                } else {
                    AppLogger.info("CashierTrackLog: CashierBindBankCardViewCallback observeBindBankCard isCashierPreBankCardAction = false, 走原流程，调用fetchAccountInfo");
                    // Each event builds a new CcPrimaryAction from the same activity and view
                    // model.
                    cashierBindBankCardViewCallback.getViewModel().fetchAccountInfo(cashierBindBankCardViewCallback.activity, new CcPrimaryAction(cashierBindBankCardViewCallback.activity, cashierBindBankCardViewCallback.getViewModel()));
                }
                cashierBindBankCardViewCallback.getViewModel().alternativePayMethodConsult(CashierCancelPayDialogStageEnum.PRE_PAYMENT.getValue(), payMethodEvent.getMethodCode() != null ? payMethodEvent.getMethodCode() : "");
                return;
        }
    }
}
