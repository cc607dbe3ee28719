package com.torveria.duapp.modules.du_mall_common.utils.flowbus;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.y0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Bundles a writable shared flow, a second object built over the same flow, and the event class
 * this holder serves.
 */
public final class EventFlowHolder<T extends FlowBusEvent> {

    @NotNull
    public final y0_2<T> flow;

    @NotNull
    public final a1_2 readOnlyFlow;

    @NotNull
    public final Class<T> type;

    public EventFlowHolder(@NotNull SharedFlowImpl flow, @NotNull Class type) {
        this.flow = flow;
        this.type = type;
        this.readOnlyFlow = new a1_2<>(flow);
    }
}
