/*
 * LiveData observer whose behavior is picked by kind. Kind 0 passes each value to a Function1
 * target. Any other kind treats the value as a ShowCreditCardListEvent and shows its dialog, with
 * a null tag, on the fragment manager of the target callback's activity. The target must match the
 * kind, or the casts fail.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.callback.CashierShowChildDialogViewCallback;

import kotlin.jvm.functions.Function1;

import events.ShowCreditCardListEvent;

public final class CallbackObserver implements Observer {
    public final int kind;
    public final Object target;

    public CallbackObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    ((Function1) target).invoke(obj);
                    return;
                }
            default:
                ((ShowCreditCardListEvent) obj).dialog.show(((CashierShowChildDialogViewCallback) target).activity.getSupportFragmentManager(), null);
                return;
        }
    }
}
