package com.torveria.duapp.libs.common_search.utils;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;

public final class SearchEventFlow<T extends SearchEvent2> {

    @NotNull
    public final MutableSharedFlow<T> sharedFlow;

    @NotNull
    public final Class<T> eventClass;

    @NotNull
    public final SharedFlow<T> exposedFlow;

    /**
     * exposedFlow is the read-only view of the same flow held in sharedFlow. eventClass keeps the
     * event type available at runtime.
     */
    public SearchEventFlow(@NotNull MutableSharedFlow<T> sharedFlow, @NotNull Class<T> cls) {
        this.sharedFlow = sharedFlow;
        this.eventClass = cls;
        this.exposedFlow = FlowKt.asSharedFlow(sharedFlow);
    }
}
