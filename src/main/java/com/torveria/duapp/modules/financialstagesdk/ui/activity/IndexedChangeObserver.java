/*
 * Passes every value a LiveData emits to this observer on to a Kotlin one-argument function. The
 * index picks a switch branch, but both branches invoke the callback with the value unchanged, so
 * every index behaves the same for the caller.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

public final class IndexedChangeObserver implements Observer {
    public final int index;
    public final Function1 callback;

    public IndexedChangeObserver(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i;
        switch (this.index) {
            case 0:
                i = RepaymentMinActivity.requestCode;
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
