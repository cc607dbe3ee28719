/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each onChanged value is passed straight to the
 * function, and its return value is ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver<T> implements Observer<T> {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(T t) {
        this.function.invoke(t);
    }
}
