/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value to
 * the function and discarding its return value.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver3 implements Observer {

    public final Function1 function;

    public FunctionObserver3(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
