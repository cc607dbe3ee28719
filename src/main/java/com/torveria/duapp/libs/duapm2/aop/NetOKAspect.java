/*
 * Makes every OkHttpClient built through a woven build() call carry a MonitorInterceptor as a
 * network interceptor.
 */
package com.torveria.duapp.libs.duapm2.aop;

import java.util.List;

import netmonitor.MonitorInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NetOKAspect {

    /**
     * 拦截okhttp api:  new OkHttpClient.Builder().build()
     */
    @Pointcut("call(public okhttp3.OkHttpClient build())")
    public void build() {
    }

    /**
     * Checks the builder's network interceptors for an existing MonitorInterceptor before
     * proceeding, so a second build from the same builder, or a builder that already has one, does
     * not stack another instance. The interceptor is added to the builder itself, so later clients
     * built from it keep it too.
     */
    @Around("build()")
    public Object aroundBuild(ProceedingJoinPoint joinPoint) throws Throwable {
        OkHttpClient.Builder builder = (OkHttpClient.Builder) joinPoint.getTarget();
        boolean hasMonitor = false;
        List<Interceptor> interceptors = builder.networkInterceptors();
        for (int i = 0; i < interceptors.size(); i++) {
            if (interceptors.get(i) instanceof MonitorInterceptor) {
                hasMonitor = true;
                break;
            }
        }
        if(!hasMonitor){
            builder.addNetworkInterceptor(new MonitorInterceptor());
        }


        // proceed runs only after the builder is changed, so the client being built includes the
        // monitor.
        Object result = joinPoint.proceed();
        return result;

    }

    /**
     * Records why the singleton failed to initialize so aspectOf can include it in its exception.
     */
    private static Throwable ajc$initFailureCause;
    public static NetOKAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }

    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new NetOKAspect();
    }

    public static NetOKAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw
                    new NoAspectBoundException("com.torveria.duapp.libs.duapm2.aop.NetOKAspect", ajc$initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }


}
