/*
 * LiveData observer that passes each emitted value straight to a stored Kotlin callback.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class RetrieveConfirmObserver implements Observer {
    public final int type;
    public final Function1 callback;

    public RetrieveConfirmObserver(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Code 0 and the default branch behave the same, so any int is accepted and null values
        // are forwarded unchanged.
        switch (this.type) {
            case 0:
                this.callback.invoke(obj);
                break;
            default:
                this.callback.invoke(obj);
                break;
        }
    }
}
