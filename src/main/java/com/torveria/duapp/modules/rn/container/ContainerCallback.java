/*
 * Notifications a container sends its host about launch failure, closing, render and JS errors and
 * first frame; ContainerEventReporter calls three of them whenever a callback is set.
 */
package com.torveria.duapp.modules.rn.container;

import raltavex.RaltaVexError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContainerCallback {
    void onLaunchFailed();
    void onContainerClosed();
    void onRenderFailed(@NotNull RaltaVexError error);
    void onJsError(@NotNull MiniReactJsError error);
    void onFirstFrame();
    void onRenderErrorCleared(@Nullable RaltaVexError error);
}
