package com.torveria.duapp.libs.seller_rn.dubridge;

import common.function.ThrowingConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to ThrowingConsumer, passing every value to the callback.
 */
public final class ConsumerFunctionAdapter implements ThrowingConsumer {
    public final Function1 callback;

    public ConsumerFunctionAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override // common.function.ThrowingConsumer
    public final void accept(Object obj) {
        this.callback.invoke(obj);
    }
}
