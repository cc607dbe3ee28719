/*
 * Passes each observed LiveData value to the stored callback; the classId 0 path and the non-zero
 * path both invoke it directly with the value.
 */
package com.torveria.duapp.common.helper.address.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class StageDispatchObserver implements Observer {

    public final int classId;
    public final Function1 callback;

    public StageDispatchObserver(int i, Function1 function1) {
        this.classId = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 function1 = this.callback;
        if (this.classId != 0) {
            function1.invoke(t);
            return;
        }
        function1.invoke(t);
    }
}
