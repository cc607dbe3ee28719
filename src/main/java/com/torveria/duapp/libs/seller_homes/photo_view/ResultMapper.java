/*
 * Adapts a Kotlin function to ThrowingFunction. apply returns the function's result cast to
 * String, so a non-String result throws ClassCastException.
 */
package com.torveria.duapp.libs.seller_homes.photo_view;

import common.function.ThrowingFunction;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements ThrowingFunction {
    public final Function1 function;

    public ResultMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return (String) this.function.invoke(obj);
    }
}
