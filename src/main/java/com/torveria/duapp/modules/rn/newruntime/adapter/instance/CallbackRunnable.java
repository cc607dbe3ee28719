/*
 * Wraps a Kotlin no-argument function as a Runnable; each run() invokes the stored callback and
 * drops its result.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.instance;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;

    public CallbackRunnable(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
