/*
 * Immutable value marking the end of a request that carries only whether the request succeeded.
 * Two instances are equal exactly when their isSuccess flags match.
 */
package com.torveria.duapp.libs.network.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalDuHttpRequestApi
public final class CompleteWrapper {
    /**
     * Set to true after onSuccess and false after a business error.
     */
    public final boolean isSuccess;

    public CompleteWrapper(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /** A finished request is no longer loading. */
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final int hashCode() {
        // These are the same values Boolean.hashCode returns, so hashing agrees with equals, which
        // compares only this flag.
        return this.isSuccess ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        return "CompleteWrapper(isSuccess=" + this.isSuccess + ")";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteWrapper)) {
            return false;
        }
        return this.isSuccess == ((CompleteWrapper) obj).isSuccess;
    }
}
