/*
 * Callback that takes two non-null ScrollState values, which the adapter forwards in the same
 * order.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview;

import org.jetbrains.annotations.NotNull;

public interface ScrollStateListener {
    void onScrollStateChanged(@NotNull ScrollState scrollState, @NotNull ScrollState scrollState2);
}
