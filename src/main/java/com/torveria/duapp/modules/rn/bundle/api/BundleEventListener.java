/*
 * Callback interface with a single method that receives each bundle update event.
 */
package com.torveria.duapp.modules.rn.bundle.api;

import org.jetbrains.annotations.NotNull;

public interface BundleEventListener {
    void onEvent(@NotNull BundleUpdatedEvent bundleUpdatedEvent);
}
