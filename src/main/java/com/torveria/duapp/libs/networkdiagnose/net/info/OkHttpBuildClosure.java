/*
 * AspectJ around-closure that finishes an OkHttpClient build: run ignores its arguments and calls
 * build() on the builder in state slot 1, matching the {config, builder, join point} layout that
 * PublicIpFetchTask passes in.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.jetbrains.annotations.NotNull;

public final class OkHttpBuildClosure extends AroundClosure {
    @Override
    @NotNull
    public final Object run(@NotNull Object[] args) {
        Object[] state = this.state;
        PublicIpFetchConfig config = (PublicIpFetchConfig) state[0];
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        return builder.build();
    }

    public OkHttpBuildClosure(Object[] state) {
        super(state);
    }
}
