/*
 * Holds a fixed set of host strings and two static switches. The static initializer fills the set
 * first and then builds the single instance, so the set is populated before instance is published.
 */
package app.aspect;

import java.util.Collections;
import java.util.HashSet;

import org.aspectj.lang.annotation.Aspect;

/**
 * 持有主机白名单的切面
 **/
@Aspect
public final class HostWhitelistAspect {

    public static final HostWhitelistAspect instance;
    public static final Throwable initError;
    public static final HashSet<String> whitelist = new HashSet<>();

    static {
        Collections.addAll(whitelist,
                "ali.dns",
                "127.0.0.1",
                "app-log.example",
                "shop-log.example");
        // instance is null whenever the constructor throws, and initError then keeps that
        // Throwable instead of failing class loading.
        Throwable error = null;
        HostWhitelistAspect target = null;
        try {
            target = new HostWhitelistAspect();
        } catch (Throwable e) {
            error = e;
        }
        instance = target;
        initError = error;
    }

    public static boolean enabled;

    /** The "nonHttpsCap" switch of the network config, set by OkHttpCore.init. */
    public static boolean nonHttpsCap;
}
