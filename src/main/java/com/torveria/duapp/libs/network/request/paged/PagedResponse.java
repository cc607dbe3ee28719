/*
 * One page of results: a nullable item list and a nullable cursor.
 */
package com.torveria.duapp.libs.network.request.paged;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface PagedResponse<T> {
    @Nullable
    List<T> getItems();

    @Nullable
    String getCursor();
}
