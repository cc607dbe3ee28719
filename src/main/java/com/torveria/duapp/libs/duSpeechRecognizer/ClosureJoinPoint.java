/*
 * Around-advice closure that, when run, builds and returns the OkHttpClient from the builder in
 * state slot 1; slots 0 and 2 hold the initializer and join point captured with it.
 */
package com.torveria.duapp.libs.duSpeechRecognizer;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class ClosureJoinPoint extends AroundClosure {
    public ClosureJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ServerRecognizer$client$2 clientInitializer = (ServerRecognizer$client$2) state[0];
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        JoinPoint.StaticPart staticPart = ServerRecognizer$client$2.staticPart;
        return builder.build();
    }
}
