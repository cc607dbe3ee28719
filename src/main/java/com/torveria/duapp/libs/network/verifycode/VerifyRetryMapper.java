/*
 * Always throws and never returns: the Boolean becomes the retry flag of a VerifyRetryException.
 * The handler therefore errors instead of emitting, so retryWhen never resubscribes on its own.
 */
package com.torveria.duapp.libs.network.verifycode;

import common.function.ThrowingFunction;

public final class VerifyRetryMapper<T, R> implements ThrowingFunction {
    public static final VerifyRetryMapper INSTANCE = new VerifyRetryMapper<>();

    @Override
    public final Object apply(Object obj) {
        Boolean result = (Boolean) obj;
        throw new VerifyRetryException(result.booleanValue(), -12345, "请完成验证码校验");
    }
}
