/*
 * Adapts a Kotlin one-argument function to ThrowingConsumer: accept hands each value to the
 * function and ignores its result. SavePhotoTask uses it as the error handler.
 */
package com.torveria.duapp.libs.seller_homes.photo_view;

import common.function.ThrowingConsumer;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements ThrowingConsumer {
    public final Function1 function;

    public ErrorConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
