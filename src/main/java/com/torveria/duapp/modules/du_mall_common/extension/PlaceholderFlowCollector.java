/*
 * Flow collector whose emit ignores the value and returns Unit at once without suspending, so
 * collection simply drains the flow.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderFlowCollector<T> implements FlowCollector<T> {
    @Override
    public Object emit(T t2, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
