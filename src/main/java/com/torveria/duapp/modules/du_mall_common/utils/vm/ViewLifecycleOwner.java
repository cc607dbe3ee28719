/*
 * Supplies a LifecycleOwner that is already started when it is constructed, so observers
 * registered on it become active at once without a host driving its events.
 */
package com.torveria.duapp.modules.du_mall_common.utils.vm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.jetbrains.annotations.NotNull;

public final class ViewLifecycleOwner implements LifecycleOwner {
    @NotNull
    public final LifecycleRegistry lifecycleRegistry;

    public ViewLifecycleOwner() {
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
        this.lifecycleRegistry = lifecycleRegistry;
        // CREATE then START moves the registry to STARTED; the constructor never sends ON_RESUME.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    @NotNull
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
