/*
 * Lists what a floating container supplies: its current state, a content height, a content view
 * that may reuse an existing view, and a setup hook.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FloatingContentProvider {
    /** The container's current state. */
    @NotNull
    FloatingContainerState getState();

    int getContentHeight();

    @NotNull
    View createContentView(@Nullable View existingView);

    void initView();
}
