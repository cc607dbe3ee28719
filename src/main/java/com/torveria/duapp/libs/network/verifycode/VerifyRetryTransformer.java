/*
 * Adds verification-driven retry to an Observable. retryWhen routes each error through
 * VerifyPipeline, and the exception that comes out reaches retry. retry resubscribes the whole
 * chain only when RetryPredicate accepts that exception.
 */
package com.torveria.duapp.libs.network.verifycode;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class VerifyRetryTransformer<Upstream, Downstream> implements ObservableTransformer<Object, Object> {
    public static final VerifyRetryTransformer INSTANCE = new VerifyRetryTransformer<>();

    @Override
    @NotNull
    public final Observable apply(@NotNull Observable upstream) {
        return upstream.retryWhen(VerifyPipeline.INSTANCE).retry(RetryPredicate.INSTANCE);
    }
}
