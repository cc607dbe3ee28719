/*
 * Single-method callback that receives a non-null ScrollStateListenerAdapter as its scroll event
 * argument.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview;

import org.jetbrains.annotations.NotNull;

public interface ScrollEventListener {
    void onScrollEvent(@NotNull ScrollStateListenerAdapter scrollStateListenerAdapter);
}
