/*
 * Routes two logging calls through a network-tracing aspect before running their closures. Each
 * call builds a join point from its static part and arguments, and fails if the aspect singleton
 * is absent. It then wraps the arguments in a closure, hands that closure to the aspect, and
 * proceeds the closure itself. Exceptions from the aspect are logged and swallowed; anything else
 * is rethrown unchecked.
 */
package app.auth;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import logging.Logger2;
import app.logging.NetworkTraceAspect;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 用于打印日志的工具类
 * <p>
 * Each call is routed through the mobile auth aspect before the closure proceeds.
 */
public final class LogUtils {
    public static final JoinPoint.StaticPart logInfoStaticPart;
    public static final JoinPoint.StaticPart logDebugStaticPart;

    static {
        // Both static parts must exist before either logging method runs, because each join point
        // is built from them.
        JoinPointFactory factory = new JoinPointFactory(LogUtils.class, "LogUtils.java");
        logInfoStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("9", "a", "com.cmic.sso.sdk.e.c", "java.lang.String:java.lang.String", "arg0:arg1", "", "void"));
        logDebugStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("9", "b", "com.cmic.sso.sdk.e.c", "java.lang.String:java.lang.String", "arg0:arg1", "", "void"));
        new LogUtils();
    }

    public static void logInfo(String tag, String message) {
        try {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(logInfoStaticPart, null, null, tag, message);
            NetworkTraceAspect aspect = NetworkTraceAspect.instance;
            if (aspect == null) {
                throw new NoAspectBoundException("com.torveria.duapp.libs.du_mobile_auth_api.DuMobSdkAspect", NetworkTraceAspect.initError);
            }
            Object[] state = {tag, message, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new LogInfoClosure(state).linkClosureAndJoinPoint(65536);
            try {
                // Only Exception subclasses are caught here, so a failing aspect cannot stop the
                // call; an Error passes to the outer catch and is rethrown.
                NetworkTraceAspect.traceNetworkCall(aspect, proceedingJoinPoint);
            } catch (Exception e) {
                Logger2.tag("DuMobDetect").logThrowable(e);
            }
            // Runs the closure whether or not the aspect succeeded.
            proceedingJoinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void logDebug(String tag, String message) {
        try {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(logDebugStaticPart, null, null, tag, message);
            NetworkTraceAspect aspect = NetworkTraceAspect.instance;
            if (aspect == null) {
                throw new NoAspectBoundException("com.torveria.duapp.libs.du_mobile_auth_api.DuMobSdkAspect", NetworkTraceAspect.initError);
            }
            Object[] state = {tag, message, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new LogDebugClosure(state).linkClosureAndJoinPoint(65536);
            try {
                NetworkTraceAspect.traceNetworkCall(aspect, proceedingJoinPoint);
            } catch (Exception e) {
                Logger2.tag("DuMobDetect").logThrowable(e);
            }
            proceedingJoinPoint.proceed();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any Throwable, checked or not, escapes without a
        // throws clause. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
