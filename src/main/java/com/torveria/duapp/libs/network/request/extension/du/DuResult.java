/*
 * Models one request's outcome as a set of subclasses, and toString renders each one as a short
 * label with its payload. CacheSuccess extends SuccessResult with a DuNullResponse and a flag set
 * to true, so code that reads SuccessResult also handles cached values.
 */
package com.torveria.duapp.libs.network.request.extension.du;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Result states: loading, success, cached success or error. Every variant stores the request's
 * tag; success variants hold their value in data.
 */
public abstract class DuResult<T, E extends DuApiException> {
    /** The request's tag, handed through unchanged. */
    @Nullable
    public final Object tag;

    /**
     * Carries no tag, because its constructor passes null.
     */
    public static final class LoadingResult<T, E extends DuApiException> extends DuResult<T, E> {

        public LoadingResult() {
            super(null);
        }

        /**
         * It is never assigned another value, so it always reads null.
         */
        @Nullable
        public final String message = null;
    }

    public static final class CacheSuccess<T> extends SuccessResult<T> {
        public final boolean fromCache;

        public CacheSuccess(T t, @Nullable Object data) {
            // Cached results carry a new DuNullResponse as their response.
            super(t, new DuNullResponse(), data);
            this.fromCache = true;
        }

        @Override
        public final boolean isFromCache() {
            return this.fromCache;
        }
    }

    public static class SuccessResult<T> extends DuResult<T, DuApiException> {
        public final T data;
        @NotNull
        public final DuApiResponse<?> response;

        /**
         * Despite its name, the third argument becomes the tag; t is what is stored in data.
         */
        public SuccessResult(T t, @NotNull DuApiResponse<?> response, @Nullable Object data) {
            super(data);
            this.data = t;
            this.response = response;
        }

        /**
         * CacheSuccess overrides this to return true.
         */
        public boolean isFromCache() {
            return false;
        }
    }

    public static final class ErrorResult<T, E extends DuApiException> extends DuResult<T, E> {
        @NotNull
        public final E exception;

        /**
         * As in the other variants, the last argument is stored as the tag.
         */
        public ErrorResult(@NotNull E e, @Nullable Object data) {
            super(data);
            this.exception = e;
        }
    }

    public DuResult(Object tag) {
        this.tag = tag;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb;
        if (this instanceof DuResult.SuccessResult) {
            sb = new StringBuilder();
            sb.append("Success[data=");
            sb.append(((DuResult.SuccessResult) this).data);
            sb.append("]");
            return sb.toString();
        } else if (this instanceof DuResult.CacheSuccess) {
            sb = new StringBuilder();
            sb.append("CacheSuccess[data=");
            sb.append(((CacheSuccess) this).data);
            sb.append("]");
            return sb.toString();
        } else if (this instanceof DuResult.LoadingResult) {
            // Loading always prints as Loading[data=null] because message is never set.
            return new StringBuilder("Loading[data=").append(((DuResult.LoadingResult) this).message).append("]").toString();
        } else if (this instanceof DuResult.ErrorResult) {
            sb = new StringBuilder();
            sb.append("Error[exception=");
            sb.append(((DuResult.ErrorResult) this).exception);
            sb.append("]");
            return sb.toString();
        } else {
            // A subclass other than the four checked here throws instead of returning a label.
            throw new NoWhenBranchMatchedException();
        }
    }
}
