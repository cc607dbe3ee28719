/*
 * LiveData observer whose action is chosen by an int type fixed at construction; what the target
 * must be depends on that type. StateLiveDataKt builds it with type 0 around its updater
 * functions.
 */
package com.torveria.duapp.libs.du_component.util;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.callback.CashierShowChildDialogViewCallback;

import kotlin.jvm.functions.Function1;

import events.ChildDialogHolder;

// Type 0 forwards the value to a function; any other type shows the holder's dialog.
public final class DialogShowObserver implements Observer {
    public final int type;
    public final Object target;

    public DialogShowObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // With type 0 the target must be a Function1; with any other type it must be a
        // CashierShowChildDialogViewCallback and each value a ChildDialogHolder, or a cast throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ((Function1) this.target).invoke(value);
                return;
            default:
                ((ChildDialogHolder) value).dialog.show(((CashierShowChildDialogViewCallback) this.target).activity.getSupportFragmentManager(), null);
                return;
        }
    }
}
