/*
 * LiveData observer that hands every emitted value, including null, to a stored Kotlin callback.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final int type;
    public final Function1 callback;

    public CallbackObserver(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // All three branches make the same call, so the code only distinguishes instances: type 5,
        // for example, falls to the default branch and still invokes the callback.
        switch (this.type) {
            case 0:
                this.callback.invoke(obj);
                break;
            case 1:
                this.callback.invoke(obj);
                break;
            default:
                this.callback.invoke(obj);
                break;
        }
    }
}
