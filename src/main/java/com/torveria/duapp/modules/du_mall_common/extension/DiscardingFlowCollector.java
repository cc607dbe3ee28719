/*
 * Flow collector that drops every value and returns Unit without suspending, so collecting with it
 * just drives the upstream flow for its side effects.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiscardingFlowCollector<T> implements FlowCollector<T> {
    @Override
    @Nullable
    public Object emit(T t2, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
