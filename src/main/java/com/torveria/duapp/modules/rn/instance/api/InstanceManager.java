/*
 * Contract for tracking React instance providers as they are created and released, setting an
 * instance key, adding preload listeners, and acquiring an instance, whose AcquireResult arrives
 * through a Kotlin Continuation.
 */
package com.torveria.duapp.modules.rn.instance.api;

import com.torveria.duapp.modules.rn.instance.provider.NewMiniReactInstanceProvider;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InstanceManager {
    void onProviderCreated(@NotNull NewMiniReactInstanceProvider provider);
    void onProviderReleased(@NotNull NewMiniReactInstanceProvider provider);
    void setInstanceKey(@Nullable String instanceKey);
    void addListener(@NotNull BasePreloadRequest request);
    @Nullable
    Object acquire(@NotNull InstanceAcquireRequest request, @NotNull Continuation<? super AcquireResult> continuation);
}
