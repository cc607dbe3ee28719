/*
 * Times methods marked with ActivityMethod, or any non-synthetic method of a class carrying it,
 * and reports each measured call to the APM engine. almExecute wraps the call, and exitMethod
 * turns the elapsed time into a DefaultLogInfo handed to the engine's consume. The static enabled
 * flag starts false, so nothing is reported until setEnabled(true). The remaining static members
 * hold the single aspect instance created when the class initializes.
 */
package com.torveria.duapp.libs.duapm2.aop;

import app.apm2.ApmClient;

import com.torveria.duapp.libs.duapm2.info.DefaultLogInfo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ALAspect {
    /**
     * Volatile, so a change made on one thread is seen by advice running on other threads.
     */
    private static volatile boolean enabled;

    public static void setEnabled(boolean enabled) {
        ALAspect.enabled = enabled;
    }

    @Around("method()")
    public Object almExecute(ProceedingJoinPoint joinPoint) throws Throwable {
        // nanoTime is monotonic, so wall-clock changes do not skew the duration. The millisecond
        // conversion truncates: 1,999,999 ns reports 1 ms.
        long startTime = System.nanoTime();
        // If the method throws, the exception propagates from here and nothing is reported, so
        // only normal returns are recorded.
        Object result = joinPoint.proceed();
        long endTime = System.nanoTime();
        long duration = endTime - startTime;
        ALAspect.exitMethod(joinPoint,result,TimeUnit.NANOSECONDS.toMillis(duration));
        return result;
    }

    /**
     * Method pointcut.
     */
    @Pointcut("execution(@com.torveria.duapp.libs.duapm2.aop.ActivityMethod * *(..)) || methodInsideAnnotatedType()")
    public void method() {
    }

    /**
     * Pointcut that matches all methods within a class that carries the {@link com.torveria.duapp.libs.duapm2.aop.ActivityMethod} annotation.
     */
    @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
    public void methodInsideAnnotatedType() {
    }

    /**
     * Pointcut that matches all classes that carry the {@link com.torveria.duapp.libs.duapm2.aop.ActivityMethod} annotation.
     */
    @Pointcut("within(@com.torveria.duapp.libs.duapm2.aop.ActivityMethod *)")
    public void withinAnnotatedClass() {
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void enterMethod(JoinPoint joinPoint) {
        if (!enabled) {
            return;
        }
    }

    /**
     * The enabled check runs after the method, so timing still happens while disabled. For static
     * methods the target is null, so the class name comes from the signature's declaring type.
     */
    private static void exitMethod(JoinPoint joinPoint, Object result, long lengthInMillis) {
        if (!enabled) {
            return;
        }
        //当前executor再耗时的方法构建LogInfo,投递到扩展消费者消费
        try {
            // Only the method name is taken from the signature and argument types are not
            // recorded, so overloads share one name.
            Signature methodSignature = joinPoint.getSignature();
            Object object = joinPoint.getTarget();
            String methodName = methodSignature.getName();
            DefaultLogInfo defaultLogInfo = new DefaultLogInfo();
            defaultLogInfo.duration = lengthInMillis;
            defaultLogInfo.className = (object != null ? object.getClass() : methodSignature.getDeclaringType()).getCanonicalName();
            defaultLogInfo.methodName = methodName;

            //投递当前的logInfo到下个通道
            if (ApmClient.getInstance().engine != null) {
                // Reporting is skipped while the engine is not set.
                ApmClient.getInstance().engine.consume(defaultLogInfo);
            }

        } catch (Exception e) {
            // Failures while building or consuming the record are printed and never reach the
            // advised method's caller.
            e.printStackTrace();
        }

    }

    /**
     * Holds the error from creating the singleton so aspectOf can pass it along.
     */
    private static Throwable ajc$initFailureCause;
    public static ALAspect ajc$perSingletonInstance;


    static {
        try {
            ALAspect.ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }

    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ALAspect();
    }

    /**
     * Throws NoAspectBoundException, carrying the stored init failure, when the singleton was
     * never created.
     */
    public static ALAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw
                    new NoAspectBoundException("com.torveria.duapp.libs.duapm2.aop.ALAspect", ajc$initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }
}
