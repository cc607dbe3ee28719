/*
 * Callback contract for bridge lifecycle, render and error events; ContainerEventReporter
 * implements it by logging, tracking events and notifying the host.
 */
package com.torveria.duapp.modules.rn.container;

import org.jetbrains.annotations.NotNull;

public interface BridgeEventListener {
    void onNativeException(@NotNull Exception exception);
    void onJsError(@NotNull MiniReactJsError error);
    void onLargeContent(@NotNull String scanText);
    void onBridgeLaunch();
    void onBridgeLaunchSuccess();
    void onBridgeDestroy();
    void onRenderStart();
    void onFirstFrame();
}
