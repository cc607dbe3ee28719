/*
 * Holds the tag, message and join point that LogUtils.logDebug packs into its state array. run
 * unpacks them in that order and returns null, so proceeding through this closure logs nothing.
 */
package app.auth;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure around {@link LogUtils#logDebug(String, String)}; the original body does nothing.
 */
public final class LogDebugClosure extends AroundClosure {
    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        String tag = (String) state[0];
        String message = (String) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        JoinPoint.StaticPart staticPart = LogUtils.logInfoStaticPart;
        return null;
    }

    public LogDebugClosure(Object[] state) {
        super(state);
    }
}
