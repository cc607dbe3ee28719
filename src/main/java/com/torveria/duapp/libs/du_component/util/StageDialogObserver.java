/*
 * LiveData observer whose action is chosen by an int type fixed at construction, with the target's
 * required class following from that type. Values observed in the dialog case must be
 * ShowDialogEvent instances.
 */
package com.torveria.duapp.libs.du_component.util;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.callback.CashierShowChildDialogViewCallback;

import kotlin.jvm.functions.Function1;

import com.torveria.duapp.modules.pay.ccv2.event.ShowDialogEvent;

// Types 0 and 1 forward the value to a function; any other type shows the event's dialog.
public final class StageDialogObserver implements Observer {
    public final int type;
    public final Object target;

    public StageDialogObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.target;
        // Types 0 and 1 run the same code and need a Function1 target; any other type needs a
        // CashierShowChildDialogViewCallback.
        switch (this.type) {
            case 0:
                ((Function1) target).invoke(value);
                return;
            case 1:
                ((Function1) target).invoke(value);
                return;
            default:
                ((ShowDialogEvent) value).dialog.show(((CashierShowChildDialogViewCallback) target).activity.getSupportFragmentManager(), null);
                return;
        }
    }
}
