/*
 * AspectJ around-closure that proceeds with an intercepted OkHttpClient.Builder.build call. state
 * must hold the builder at index 0 and the join point at index 1, and run returns the built
 * client.
 */
package com.torveria.duapp.libs.networkdiagnose;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class BuildClientProceed extends AroundClosure {
    @Override
    public final Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        OkHttpClient.Builder builder = (OkHttpClient.Builder) objArr2[0];
        JoinPoint joinPoint = (JoinPoint) objArr2[1];
        return builder.build();
    }

    public BuildClientProceed(Object[] objArr) {
        super(objArr);
    }
}
