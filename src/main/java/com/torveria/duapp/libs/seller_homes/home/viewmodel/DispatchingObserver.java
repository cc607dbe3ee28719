package com.torveria.duapp.libs.seller_homes.home.viewmodel;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ob.OrderBuyCashierDialog;

import kotlin.jvm.functions.Function1;

import events.PayMethodSelectEvent;

/**
 * Shared observer; {@code kind} selects how a change is handled for {@code target}.
 */
public final class DispatchingObserver implements Observer {

    public final int kind;
    public final Object target;

    public DispatchingObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(t);
                return;
            // Kinds 0, 1, 3 and 4 pass the value straight to the function. Kind 2 does the same
            // but drops null values.
            case 1:
                ((Function1) this.target).invoke(t);
                return;
            case 2:
                if (t != null) {
                    ((Function1) this.target).invoke(t);
                    return;
                }
                return;
            case 3:
                ((Function1) this.target).invoke(t);
                return;
            case 4:
                ((Function1) this.target).invoke(t);
                return;
            default:
                // Any other kind expects a PayMethodSelectEvent and a cashier dialog, and a value
                // of another type fails the cast. The close event is sent before the dialog is
                // dismissed.
                PayMethodSelectEvent payMethodSelectEvent = (PayMethodSelectEvent) t;
                OrderBuyCashierDialog dialog = (OrderBuyCashierDialog) this.target;
                dialog.sendCloseEvent();
                dialog.dismiss();
                return;
        }
    }
}
