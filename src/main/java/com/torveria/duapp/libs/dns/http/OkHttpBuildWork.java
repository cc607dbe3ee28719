/*
 * Serves as the AspectJ around-closure body that builds an OkHttpClient. run takes the
 * OkHttpClient.Builder stored at index 1 of the state array and returns builder.build(), so the
 * array must hold the builder in that slot.
 */
package com.torveria.duapp.libs.dns.http;

import aspect.JoinPointInfo;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class OkHttpBuildWork extends AroundClosure {
    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        AliHttpDns$okHttp$2 okHttpInitializer = (AliHttpDns$okHttp$2) state[0];
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        JoinPointInfo.StaticPart staticPart = AliHttpDns$okHttp$2.ajcStaticPart;
        return builder.build();
    }

    public OkHttpBuildWork(Object[] state) {
        super(state);
    }
}
