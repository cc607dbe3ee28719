/*
 * Serves as a LiveData observer for three kinds of target, chosen by selector. Selector 0 passes
 * each new value to a Kotlin function. Selector 1 refreshes an additional-information fragment's
 * view model from the fragment's current form state. Any other selector shows the bank card dialog
 * carried by the event on a cashier callback's activity. The target is kept as Object and cast in
 * each branch, so selector and target type must match.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierShowChildDialogViewCallback;

import kotlin.jvm.functions.Function1;

import events.ShowSelectBankCardEvent;
import event.ContactSelectEvent;

public final class FinanceObserver implements Observer {

    /** Chooses which kind of target this observer forwards to. */
    public final int selector;
    public final Object target;

    public FinanceObserver(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (selector) {
            case 0:
                int i = FinanceStageDialogActivity.DEFAULT_INT;
                ((Function1) obj2).invoke(obj);
                return;
            case 1:
                ContactSelectEvent contactSelectEvent = (ContactSelectEvent) obj;
                // Each emission rebuilds the base info, the direct and indirect contact info and
                // the selected quick pay amount from the fragment, in that order.
                int i2 = AdditionalInformationFragment.DEFAULT_FLAG;
                AdditionalInformationFragment additionalInformationFragment = (AdditionalInformationFragment) obj2;
                additionalInformationFragment.getAdditionalInfoViewModel().setBaseInfo(additionalInformationFragment.buildBaseInfoDTO());
                additionalInformationFragment.getAdditionalInfoViewModel().setDirectRelationInfo(additionalInformationFragment.buildDirectContractDTO());
                additionalInformationFragment.getAdditionalInfoViewModel().setIndirectRelationInfo(additionalInformationFragment.buildInDirectContractDTO());
                additionalInformationFragment.getAdditionalInfoViewModel().setQuickPayAmountInfo(additionalInformationFragment.getSelectedRecommendAmount());
                return;
            default:
                ((ShowSelectBankCardEvent) obj).dialog.show(((CashierShowChildDialogViewCallback) obj2).activity.getSupportFragmentManager(), (String) null);
                return;
        }
    }
}
