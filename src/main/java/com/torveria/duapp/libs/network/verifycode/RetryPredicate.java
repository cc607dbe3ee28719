/*
 * Tells RxJava's retry operator whether to resubscribe: only a VerifyRetryException whose retry
 * flag is true gives another attempt. The retry count in the first argument plays no part in the
 * decision.
 */
package com.torveria.duapp.libs.network.verifycode;

import common.function.ThrowingBiPredicate;

public final class RetryPredicate<T1, T2> implements ThrowingBiPredicate, io.reactivex.functions.BiPredicate {
    public static final RetryPredicate INSTANCE = new RetryPredicate<>();

    @Override
    public final boolean test(Object obj, Object obj2) {
        ((Number) obj).intValue();
        Throwable th = (Throwable) obj2;
        return th instanceof VerifyRetryException ? ((VerifyRetryException) th).getRetry() : false;
    }
}
