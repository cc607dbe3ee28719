/*
 * Converts a non-null T into an R, and the result may be null.
 */
package com.torveria.duapp.common.helper.net.facade;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultMapper<T, R> {
    @Nullable
    R apply(@NonNull T t);
}
