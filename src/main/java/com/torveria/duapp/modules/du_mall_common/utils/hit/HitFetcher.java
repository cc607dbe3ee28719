package com.torveria.duapp.modules.du_mall_common.utils.hit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspending fetch that returns the HitType or the coroutine suspension marker.
 */
public interface HitFetcher {
    @Nullable
    Object fetchHitType(@NotNull Continuation<? super HitType> continuation);
}
