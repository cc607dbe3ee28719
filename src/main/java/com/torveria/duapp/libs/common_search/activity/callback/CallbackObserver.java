/*
 * Adapts a Kotlin Function1 to a LiveData Observer: each value the LiveData emits is passed
 * straight to the stored function, and the type tag chosen at construction does not change that
 * call.
 */
package com.torveria.duapp.libs.common_search.activity.callback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {

    public final int type;

    public final Function1 function;

    public CallbackObserver(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        switch (this.type) {
            case 0:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
