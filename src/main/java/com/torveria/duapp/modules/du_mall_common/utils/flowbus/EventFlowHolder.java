/*
 * Pairs a mutable shared flow of bus events with its read-only view and the event's Class;
 * readOnlyFlow wraps the same flow, so whatever is emitted into flow reaches its collectors.
 */
package com.torveria.duapp.modules.du_mall_common.utils.flowbus;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;

public final class EventFlowHolder<T extends FlowBusEvent> {

    @NotNull
    public final MutableSharedFlow<T> flow;

    @NotNull
    public final SharedFlow<T> readOnlyFlow;

    @NotNull
    public final Class<T> type;

    public EventFlowHolder(@NotNull MutableSharedFlow<T> flow, @NotNull Class<T> type) {
        this.flow = flow;
        this.type = type;
        this.readOnlyFlow = FlowKt.asSharedFlow(flow);
    }
}
