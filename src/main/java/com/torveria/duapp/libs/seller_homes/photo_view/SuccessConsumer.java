/*
 * Adapts a Kotlin function to ThrowingConsumer: accept passes each value to the function and drops
 * its result. SavePhotoTask uses it for successful results.
 */
package com.torveria.duapp.libs.seller_homes.photo_view;

import common.function.ThrowingConsumer;

import kotlin.jvm.functions.Function1;

public final class SuccessConsumer implements ThrowingConsumer {
    public final Function1 function;

    public SuccessConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
