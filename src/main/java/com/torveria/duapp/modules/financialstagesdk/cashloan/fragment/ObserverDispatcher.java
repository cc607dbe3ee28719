/*
 * Adapts a Kotlin one-argument function to a LiveData observer, passing each changed value
 * straight to the function. The id stored at construction selects a branch. Every id, 0 or any
 * other, invokes the same function with the value, so the id does not change the outcome.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverDispatcher implements Observer {
    public final int id;
    public final Function1 function;

    public ObserverDispatcher(int i2, Function1 function1) {
        this.id = i2;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        switch (this.id) {
            case 0:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
