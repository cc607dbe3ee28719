/*
 * AspectJ around-closure that finishes an OkHttpClient build; its state array must hold the
 * builder at index 0 and the join point at index 1.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class OkHttpClientBuildAction extends AroundClosure {
    public OkHttpClientBuildAction(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] closureState = this.state;
        OkHttpClient.Builder builder = (OkHttpClient.Builder) closureState[0];
        JoinPoint joinPoint = (JoinPoint) closureState[1];
        return builder.build();
    }
}
