/*
 * Wraps a two-argument function so it can act as a ScrollStateListener. Each onScrollStateChanged
 * call invokes the stored function with both states, in the order received.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ScrollStateListenerAdapter implements ScrollStateListener {
    /**
     * Stored from the constructor. The cast only narrows the wildcard types, which matches how the
     * function is called with ScrollState arguments.
     */
    public final Function2<ScrollState, ScrollState, Unit> callback;

    public ScrollStateListenerAdapter(Function2<? super ScrollState, ? super ScrollState, Unit> function2) {
        this.callback = (Function2<ScrollState, ScrollState, Unit>) function2;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview.ScrollStateListener
    public final void onScrollStateChanged(@NotNull ScrollState scrollState, @NotNull ScrollState scrollState2) {
        // The Unit result is discarded. Nothing here checks for a null callback.
        this.callback.invoke(scrollState, scrollState2);
    }
}
