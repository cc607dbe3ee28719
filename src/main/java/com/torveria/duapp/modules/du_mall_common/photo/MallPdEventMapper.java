/*
 * Adapts a Kotlin Function1 to ThrowingFunction, so apply passes its argument to the wrapped
 * function and returns that result unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import common.function.ThrowingFunction;

import kotlin.jvm.functions.Function1;

public final class MallPdEventMapper implements ThrowingFunction {
    public final Function1 mapper;

    public MallPdEventMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override // common.function.ThrowingFunction
    public final Object apply(Object obj) {
        return this.mapper.invoke(obj);
    }
}
