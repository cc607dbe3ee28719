/*
 * Wraps a Kotlin Function1 as an androidx Observer tagged with an int type. Every case of the
 * switch, default included, invokes the function with the unchanged value, so the type never
 * alters what onChanged does.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

public final class TypedFunctionObserver implements Observer {

    /**
     * Any int is accepted; values outside 0 to 3 fall to the default branch.
     */
    public final int type;

    public final Function1 function;

    public TypedFunctionObserver(int type, Function1 function1) {
        this.type = type;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        Function1 function1 = this.function;
        // type selects which observer this shared instance stands for
        switch (type) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
