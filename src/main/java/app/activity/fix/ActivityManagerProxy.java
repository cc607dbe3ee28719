package app.activity.fix;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.log2.AppLogger;

/**
 * Stands in for the system's activity manager (API 24 to 28): every call goes to the real one. A
 * report of a stopped activity that the system refuses (its saved state too large to send) is
 * logged instead of crashing the app.
 */
public final class ActivityManagerProxy implements InvocationHandler {
    public final Object activityManager;

    public ActivityManagerProxy(Object activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(activityManager, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if ("activityStopped".equals(method.getName()) && cause instanceof RuntimeException) {
                AppLogger.tag("HookActivityManager").d("activityStopped failed", cause);
                return null;
            }
            throw cause;
        }
    }
}
