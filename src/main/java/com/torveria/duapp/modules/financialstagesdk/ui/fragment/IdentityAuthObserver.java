/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and forwards every changed value to
 * it unchanged.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class IdentityAuthObserver implements Observer {
    public final Function1 function;

    public IdentityAuthObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
