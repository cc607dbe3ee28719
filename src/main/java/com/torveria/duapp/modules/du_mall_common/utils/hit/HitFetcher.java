/*
 * Suspending lookup of a HitType, called from Java with an explicit continuation.
 */
package com.torveria.duapp.modules.du_mall_common.utils.hit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface HitFetcher {
    Object fetchHitType(@NotNull Continuation<? super HitType> continuation);
}
