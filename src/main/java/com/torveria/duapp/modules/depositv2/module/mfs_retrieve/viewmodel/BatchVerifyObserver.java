/*
 * Adapts a Kotlin Function1 to an androidx Observer so that a lambda can observe LiveData. The
 * value reaches the function as is, and the function's return value is dropped.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Passes every LiveData change to the stored callback.
 */
public final class BatchVerifyObserver implements Observer {

    public final Function1 callback;

    public BatchVerifyObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
