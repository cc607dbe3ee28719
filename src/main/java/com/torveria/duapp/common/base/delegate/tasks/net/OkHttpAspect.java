package com.torveria.duapp.common.base.delegate.tasks.net;

import aop.AdvicePoint;
import app.ralredor.RalreDorInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public final class OkHttpAspect {

    public static final OkHttpAspect instance;

    public static final Throwable initError;

    static {
        // Construction failures are caught so class loading never fails; aspectOf then throws
        // NoAspectBoundException carrying the stored cause.
        OkHttpAspect aspect = null;
        Throwable error = null;
        try {
            aspect = new OkHttpAspect();
        } catch (Throwable e) {
            error = e;
        }
        instance = aspect;
        initError = error;
    }

    public static OkHttpAspect aspectOf() {
        OkHttpAspect aspect = OkHttpAspect.instance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.torveria.duapp.common.base.delegate.tasks.net.OkHttpAspect", OkHttpAspect.initError);
        } else {
            return aspect;
        }
    }

    /**
     * Adds a {@link RalreDorInterceptor} to every new OkHttpClient.Builder unless one is already present.
     */
    @After("execution(okhttp3.OkHttpClient.Builder.new(..))")
    public static void addRalreDorInterceptor(AdvicePoint point) {
        // The advice runs after the Builder constructor, so the target is the newly built Builder.
        OkHttpClient.Builder builder = (OkHttpClient.Builder) point.target;

        List<Interceptor> interceptors = builder.interceptors();
        // A Builder made from an existing client can already hold one; adding another would run it
        // twice per call.
        for (Interceptor interceptor : interceptors) {
            if (interceptor instanceof RalreDorInterceptor) {
                return;
            }
        }

        builder.addInterceptor(new RalreDorInterceptor());
    }
}
