/*
 * Wraps a Kotlin Function1 as a LiveData Observer so a lambda can watch LiveData; onChanged
 * forwards every emitted value, null included, to that function whatever the stored type tag is.
 */
package com.torveria.duapp.libs.common_search.activity.callback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ClosureObserver implements Observer {

    public final int type;

    public final Function1 function;

    public ClosureObserver(int i, Function1 function1) {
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
