package com.torveria.duapp.libs.common_search.utils;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.y0_2;

import org.jetbrains.annotations.NotNull;

public final class SearchEventFlow<T extends SearchEvent2> {

    @NotNull
    public final y0_2<T> sharedFlow;

    @NotNull
    public final Class<T> eventClass;

    @NotNull
    public final a1_2 exposedFlow;

    /**
     * exposedFlow wraps the same SharedFlowImpl held in sharedFlow. eventClass keeps the event
     * type available at runtime.
     */
    public SearchEventFlow(@NotNull SharedFlowImpl sharedFlowImpl, @NotNull Class cls) {
        this.sharedFlow = sharedFlowImpl;
        this.eventClass = cls;
        this.exposedFlow = new a1_2<>(sharedFlowImpl);
    }
}
