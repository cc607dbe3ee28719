package com.torveria.duapp.common.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Switches of the hooks on third-party SDK calls, set from remote config at start, and the around
 * advice of the woven ViewPager touch calls: a touch call that throws (a pager's known
 * "pointerIndex out of range" crash) is taken as not handled.
 */
public final class ThirdSdkAspect {
    private static final ThirdSdkAspect INSTANCE = new ThirdSdkAspect();

    /** The safeCenter config's closeWebPause: when true, WebView pause calls are not to be made. */
    public static volatile boolean closeWebPause;

    private ThirdSdkAspect() {
    }

    public static ThirdSdkAspect aspectOf() {
        return INSTANCE;
    }

    /** Around onTouchEvent: the woven call's result, false when it throws. */
    public static boolean aroundTouchEvent(ProceedingJoinPoint joinPoint) {
        return proceedGuarded(joinPoint);
    }

    /** Around onInterceptTouchEvent: the woven call's result, false when it throws. */
    public static boolean aroundInterceptTouchEvent(ProceedingJoinPoint joinPoint) {
        return proceedGuarded(joinPoint);
    }

    /** The same guard, called on the aspect instance. */
    public boolean interceptTouchViewPagerGuard(ProceedingJoinPoint joinPoint) {
        return proceedGuarded(joinPoint);
    }

    private static boolean proceedGuarded(ProceedingJoinPoint joinPoint) {
        try {
            Object result = joinPoint.proceed();
            return result instanceof Boolean && (Boolean) result;
        } catch (Throwable t) {
            return false;
        }
    }
}
