/*
 * Loads one page of items after the given lastId as a Kotlin suspend function, returning the
 * PagingResult or a coroutine suspension marker through the Object result.
 */
package com.torveria.duapp.modules.du_mall_common.paging;

import com.torveria.duapp.modules.du_mall_common.model.PagingResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PagingSource<T> {

    @Nullable
    Object loadPage(@Nullable String lastId, int pageSize, @NotNull Continuation<? super @NotNull PagingResult<T>> continuation);
}
