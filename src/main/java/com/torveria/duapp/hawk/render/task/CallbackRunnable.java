/*
 * Adapts a Kotlin one-argument function into a Runnable. run passes this same instance to the
 * function, so the callback can read or change the mutable counter field.
 */
package com.torveria.duapp.hawk.render.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CallbackRunnable implements Runnable {
    @NotNull
    public final Function1<CallbackRunnable, Unit> action;

    public int counter;

    public CallbackRunnable(@NotNull Function1<? super CallbackRunnable, Unit> action) {
        super();
        this.action = (Function1<CallbackRunnable, Unit>)action;
    }

    @Override
    public final void run() {
        this.action.invoke(this);
    }
}
