/*
 * A LiveData Observer whose action depends on type. Types 0, 1 and 2 treat findType as a function
 * and pass it each new value. Any other type treats findType as a
 * CashierBottomAgreementViewCallback: it clears that callback's bank card cache and queries the
 * credit card agreement again for the currently selected card.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBottomAgreementViewCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchObserver implements Observer {
    //相当于switch-case里的case值
    public final int type;
    /**
     * Must hold a Function1 for types 0 to 2 and a CashierBottomAgreementViewCallback for any
     * other type, or the cast in onChanged throws ClassCastException.
     */
    public final Object findType;

    public SwitchObserver(Object find, int type) {
        this.type = type;
        this.findType = find;
    }

    @Override
    public final void onChanged(Object data) {
        switch (type) {
            case 0: {
                Function1<Object, Unit> findClass = (Function1<Object, Unit>) findType;
                findClass.invoke(data);
            }
            break;
            case 1: {
                Function1<Object, Unit> findClass = (Function1<Object, Unit>) findType;
                findClass.invoke(data);
            }
            break;
            case 2: {
                Function1<Object, Unit> findClass = (Function1<Object, Unit>) findType;
                findClass.invoke(data);
            }
            break;
            default: {
                CashierBottomAgreementViewCallback callback = (CashierBottomAgreementViewCallback) findType;
                // The changed value itself is ignored in this branch. When no card is selected,
                // the query receives a null card id.
                callback.bankCardInfoCache.clear();
                BankCardInfo curBankCard = (BankCardInfo) callback.getViewModel().selectedBankCard.getValue();
                callback.queryCreditCardAgreement(curBankCard != null ? Long.valueOf(curBankCard.getCardId()) : null);
            }
        }
    }
}
