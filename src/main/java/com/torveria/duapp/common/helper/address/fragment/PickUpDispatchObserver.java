/*
 * Forwards each LiveData change straight to the stored callback; every classId branch, the default
 * included, makes the same direct call, so the id chosen at construction does not change behavior.
 */
package com.torveria.duapp.common.helper.address.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class PickUpDispatchObserver implements Observer {

    public final int classId;
    public final Function1 callback;

    public PickUpDispatchObserver(int i, Function1 function1) {
        this.classId = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 function1 = this.callback;
        switch (this.classId) {
            case 0:
                function1.invoke(t);
                return;
            case 1:
                function1.invoke(t);
                return;
            case 2:
                function1.invoke(t);
                return;
            default:
                function1.invoke(t);
                return;
        }
    }
}
