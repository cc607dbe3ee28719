/*
 * Measures methods marked with AppSpeed, or every non-synthetic method of an AppSpeed-annotated
 * class, and feeds the result into two startup-timing paths. logSpeedEvent records uptime and
 * wall-clock times around the call. It sends the uptime pair to exitMethod, which tracks the
 * annotation's section in AppSpeedTracker. It sends the wall-clock pair to appStartMetricTrace,
 * which adjusts the app start time and forwards a span to AppSpeedMetricAdapter. Both paths read
 * the section name through getMethodAnnotations.
 */
package com.torveria.duapp.libs.duapm2.aop;

import android.os.SystemClock;
import android.text.TextUtils;

import app.appstate.AppStateMonitor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import logging.Logger2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import app.apm.ApmErrors;

import app.aspect3.MethodSignatureInfo;

import speed.AppSpeedTracker;

@Aspect
public class ASpeedAspect {
    /**
     * Starts true. It gates only the AppSpeedTracker path, since appStartMetricTrace runs
     * regardless of it.
     */
    private static volatile boolean enabled = true;

    /**
     * Method pointcut.
     */
    @Pointcut("execution(@com.torveria.duapp.libs.duapm2.aop.AppSpeed * *(..)) || methodInsideAnnotatedType()")
    public void appSpeedMethod() {
    }

    /**
     * Pointcut that matches all methods within a class that carries the {@link com.torveria.duapp.libs.duapm2.aop.AppSpeed} annotation.
     */
    @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
    public void methodInsideAnnotatedType() {
    }

    /**
     * Pointcut that matches all classes that carry the {@link com.torveria.duapp.libs.duapm2.aop.AppSpeed} annotation.
     */
    @Pointcut("within(@com.torveria.duapp.libs.duapm2.aop.AppSpeed *)")
    public void withinAnnotatedClass() {
    }

    public static boolean hasAspect() {
        return (ajc$perSingletonInstance != null);
    }

    /**
     * Disabling also sets AppSpeedTracker.disabled, and enabling again does not clear that flag.
     */
    public static void setEnabled(boolean enabled) {
        ASpeedAspect.enabled = enabled;
        if (!enabled) {
            AppSpeedTracker.disabled = true;
        }
    }

    private static void enterMethod(JoinPoint joinPoint) {
        if (!enabled) {
            return;
        }
    }

    private static void exitMethod(JoinPoint joinPoint, Object result, final long startPointInMillis, final long endPointInMillis) {
        if (!enabled) {
            return;
        }
        try {
            // A signature that is not a MethodSignatureInfo makes this cast throw, and the catch
            // below reports it.
            MethodSignatureInfo methodSignature = (MethodSignatureInfo) joinPoint.getSignature();
            Annotation[] annotations = getMethodAnnotations(joinPoint);


            // The first AppSpeed annotation found supplies the section. A method without one, or
            // with an empty section, is logged as an error and not tracked.
            String sectionName = "";
            for (int i = 0; i < annotations.length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof AppSpeed) {
                    AppSpeed appSpeedAnno = (AppSpeed) annotation;
                    sectionName = appSpeedAnno.section();
                    break;
                }
            }
            if (TextUtils.isEmpty(sectionName)) {
                Logger2.withTag("ASpeedAspect").error("section name shouldn't be empty");
                return;
            }

            if (!TextUtils.isEmpty(sectionName)) {
                AppSpeedTracker.trackSection(sectionName, startPointInMillis, endPointInMillis);
            }

        } catch (Exception e) {
            ApmErrors.reportException("onStartupSpanTrace", e);
        }

    }

    private static void appStartMetricTrace(JoinPoint joinPoint, final long startPointInMillis, final long endPointInMillis) {

        try {
            // Moves AppStateMonitor.startTime earlier when this method started before it, so the
            // recorded start is the earliest seen; a later start leaves it unchanged. This runs
            // before AppSpeedMetricAdapter reads that value for the "app_attach" section.
            long aStart = AppStateMonitor.startTime;
            if (startPointInMillis < aStart) {
                AppStateMonitor.startTime = startPointInMillis;
            }

            MethodSignatureInfo methodSignature = (MethodSignatureInfo) joinPoint.getSignature();
            Method method = methodSignature.getMethod();
            Annotation[] annotations = getMethodAnnotations(joinPoint);

            String sectionName = "";
            for (int i = 0; i < annotations.length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof AppSpeed) {
                    AppSpeed appSpeedAnno = (AppSpeed) annotation;
                    sectionName = appSpeedAnno.section();
                    break;
                }
            }


            // Unlike exitMethod, an empty section here falls back to the declaring type name plus
            // the method name, for example "Foo.bar".
            if (TextUtils.isEmpty(sectionName)) {
                sectionName = methodSignature.getDeclaringTypeName() + "." + method.getName();
            }
            // Any failure in this method, including the cast, is swallowed without a report.
            AppSpeedMetricAdapter.onAppSpeedMethodInvoke(sectionName, startPointInMillis, endPointInMillis);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the method's declared annotations. When it has none, it reads them from a method
     * with the "$_original_" suffix and the same parameter types on the target's class. Any
     * failure, such as a null target for a static method or no such method, yields an empty array,
     * which callers treat as no section.
     */
    private static Annotation[] getMethodAnnotations(JoinPoint joinPoint) {
        try {
            MethodSignatureInfo methodSignature = (MethodSignatureInfo) joinPoint.getSignature();
            Method method = methodSignature.getMethod();
            Annotation[] annotations = method.getDeclaredAnnotations();
            if (annotations.length == 0) {
                //没有注解时，读取对应 "$_original_" 方法上的注解
                Method originMethod = joinPoint.getTarget().getClass().getDeclaredMethod(method.getName() + "$_original_", method.getParameterTypes());
                annotations = originMethod.getAnnotations();
            }
            return annotations;

        } catch (Exception e) {

        }
        return new Annotation[0];
    }


    /**
     * aspect object instance
     */
    public static ASpeedAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }

    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ASpeedAspect();
    }

    public static ASpeedAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.torveria.duapp.libs.duapm2.aop.ASpeedAspect", ajc$initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }

    @Around("appSpeedMethod()")
    public Object logSpeedEvent(ProceedingJoinPoint joinPoint) throws Throwable {
        // The uptime pair goes to AppSpeedTracker and the wall-clock pair to the startup trace.
        // The two clocks are read in mirrored order around proceed so each pair spans the call.
        final long startPointInNanos = SystemClock.uptimeMillis();
        final long startPointInMillis = System.currentTimeMillis();
        // An exception here propagates before either report runs.
        Object result = joinPoint.proceed();
        final long endPointInMillis = System.currentTimeMillis();
        final long endPointInNanos = SystemClock.uptimeMillis();


        // exitMethod runs first, then appStartMetricTrace; only exitMethod checks enabled.
        exitMethod(joinPoint, result, startPointInNanos, endPointInNanos);
        appStartMetricTrace(joinPoint, startPointInMillis, endPointInMillis);
        return result;
    }

}
