/*
 * Shared helpers for API results: a fixed list of six error codes and a way to pull the data out
 * of a result.
 */
package com.torveria.duapp.libs.seller_homes.common.api;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiUtilsKt {
    @NotNull
    public static final List<Integer> noRetryErrorCodes = CollectionsKt.listOf(new Integer[]{Integer.valueOf(-1024),
            Integer.valueOf(401), Integer.valueOf(403), Integer.valueOf(-100), Integer.valueOf(-500),
            Integer.valueOf(-550)});

    @Nullable
    public static final <T> T dataOrNull(@Nullable ApiResult<? extends T> apiResult) {
        // instanceof is false for null, so a null input and every non-Success result both give
        // null.
        return apiResult instanceof ApiResult.Success ? (T) ((ApiResult.Success) apiResult).getData() : null;
    }
}
