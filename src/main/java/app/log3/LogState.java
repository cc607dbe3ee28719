package app.log3;

import net.landevex.NetworkInterceptor;

/**
 * The hot-fix ("fast fix") switch for network traffic: RobustInitTask turns it on for devices in
 * the patch whitelist and hands in the interceptor that a patch may replace.
 */
public final class LogState {
    public static volatile boolean enabled;
    public static volatile NetworkInterceptor sink;

    private LogState() {
    }
}
