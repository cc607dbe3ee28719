package com.torveria.duapp.libs.network.verifycode;

import common.function.ThrowingFunction;

import java.util.concurrent.ExecutorService;

import config.AppConfig2;
import schedulers.IoScheduler;
import io.reactivex.Observable;

public final class VerifyPipeline<T, R> implements ThrowingFunction {
    public static final VerifyPipeline INSTANCE = new VerifyPipeline<>();

    @Override
    public final Object apply(Object obj) {
        Observable upstream = (Observable) obj;
        ExecutorService executor = IoScheduler.executor;
        boolean flag = AppConfig2.flag;
        // Each error is handled on the IO scheduler: parsed into verification info, verified, then
        // always turned into a VerifyRetryException.
        return upstream.observeOn(IoScheduler.scheduler).map(ErrorResponseMapper.INSTANCE).flatMap(VerifyStartFunction.instance).map(VerifyRetryMapper.INSTANCE);
    }
}
