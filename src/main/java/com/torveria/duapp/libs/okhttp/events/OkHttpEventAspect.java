/*
 * Around advice on OkHttpClient.Builder calls that set an event listener or factory. Whatever is
 * passed ends up wrapped in a CompositeEventListenerFactory, so the registry's listeners join
 * every call. The single instance is built in the static initializer. A failure there is kept and
 * rethrown by aspectOf as NoAspectBoundException.
 */
package com.torveria.duapp.libs.okhttp.events;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public final class OkHttpEventAspect {
    public static final OkHttpEventAspect instance;
    public static final Throwable initError;

    static {
        OkHttpEventAspect aspect = null;
        Throwable throwable = null;
        try {
            aspect = new OkHttpEventAspect();
        } catch (Throwable th) {
            throwable = th;
        }
        instance = aspect;
        initError = throwable;
    }

    @Around("eventListenerFactory() || eventListener()")
    public static Object around(final ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        final Object self = joinPoint.getThis();

        // No-argument calls and targets that are not a builder proceed unchanged.
        if (args.length == 0 || !(self instanceof OkHttpClient.Builder)) {
            return joinPoint.proceed(args);
        }

        EventListener.Factory wrapper = null;
        final Object arg = args[0];

        // A plain listener becomes a FixedListenerFactory inside a composite, which is set through
        // the builder's eventListenerFactory. That call's returned builder is what the intercepted
        // call returns.
        if (arg instanceof EventListener) {
            wrapper = new FixedListenerFactory((EventListener) arg);
            args = new Object[]{new CompositeEventListenerFactory(wrapper)};
            return ((OkHttpClient.Builder) self).eventListenerFactory((CompositeEventListenerFactory) args[0]);
        } else if (arg instanceof EventListener.Factory) {
            // An argument that is already a composite passes through as is, which keeps it from
            // being wrapped twice.
            if (!(arg instanceof CompositeEventListenerFactory)) {
                wrapper = (EventListener.Factory) arg;
                args = new Object[]{new CompositeEventListenerFactory(wrapper)};
            } else {
                return joinPoint.proceed(args);
            }
        } else {
            return joinPoint.proceed(args);
        }

        // Reached only for a non-composite factory, which proceeds with the composite in its
        // place.
        final Object result = joinPoint.proceed(args);
        return result;
    }

    public static OkHttpEventAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.torveria.duapp.libs.okhttp.events.OkHttpEventAspect", initError);
        }
        return instance;
    }
}
