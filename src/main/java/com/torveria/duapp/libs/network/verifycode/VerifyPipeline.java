/*
 * Builds the retryWhen handler. Each upstream error moves to the io scheduler, is mapped by
 * ErrorResponseMapper and flat-mapped through VerifyStartFunction, and the resulting Boolean is
 * turned by VerifyRetryMapper into a VerifyRetryException.
 */
package com.torveria.duapp.libs.network.verifycode;

import common.function.ThrowingFunction;

import config.AppConfig2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public final class VerifyPipeline<T, R> implements ThrowingFunction {
    public static final VerifyPipeline INSTANCE = new VerifyPipeline<>();

    @Override
    public final Object apply(Object obj) {
        Observable upstream = (Observable) obj;
        boolean flag = AppConfig2.flag;
        // observeOn puts the blocking read of the error body in ErrorResponseMapper on an io
        // thread.
        return upstream.observeOn(Schedulers.io()).map(ErrorResponseMapper.INSTANCE).flatMap(VerifyStartFunction.INSTANCE).map(VerifyRetryMapper.INSTANCE);
    }
}
