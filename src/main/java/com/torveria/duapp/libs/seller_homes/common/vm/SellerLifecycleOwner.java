/*
 * Provides a LifecycleOwner whose registry is moved to CREATED and then STARTED while it is built
 * and is not moved further by this class. Observers added to it therefore become active at once.
 */
package com.torveria.duapp.libs.seller_homes.common.vm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.jetbrains.annotations.NotNull;

public final class SellerLifecycleOwner implements LifecycleOwner {
    @NotNull
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public SellerLifecycleOwner(){
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @NotNull
    @Override
    public final Lifecycle getLifecycle(){
        return lifecycleRegistry;
    }
}
