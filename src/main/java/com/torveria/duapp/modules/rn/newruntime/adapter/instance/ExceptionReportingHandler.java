package com.torveria.duapp.modules.rn.newruntime.adapter.instance;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;

import app.rn.ReactInstanceResult;

import kotlinx.coroutines.CompletableDeferred;

/**
 * 容器层做一次快速失败机制，handler 触发后标记创建失败
 */
public final class ExceptionReportingHandler implements NativeModuleCallExceptionHandler {

    public final NativeModuleCallExceptionHandler delegate;
    public final CompletableDeferred<ReactInstanceResult> events;
    public final DefaultReactInstanceManagerFactory factory;

    public ExceptionReportingHandler(
        NativeModuleCallExceptionHandler nativeModuleCallExceptionHandler,
        CompletableDeferred<ReactInstanceResult> completableWaiter,
        DefaultReactInstanceManagerFactory defaultReactInstanceManagerFactory
    ) {
        this.delegate = nativeModuleCallExceptionHandler;
        this.events = completableWaiter;
        this.factory = defaultReactInstanceManagerFactory;
    }

    @Override
    public final void handleException(Exception exception) {
        // The wrapped handler always sees the exception first. The finally block then passes an
        // "instance_create_failed" Failure to events.complete even if the wrapped handler throws, so the
        // failure is still sent.
        try {
            this.delegate.handleException(exception);
        } finally {
            this.events.complete(new ReactInstanceResult.Failure("instance_create_failed", exception));
        }
    }
}
