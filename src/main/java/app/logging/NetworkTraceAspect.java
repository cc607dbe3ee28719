/*
 * Watches logging calls whose first two arguments are strings and echoes each message under a tag
 * built from the first. For messages from the connection interceptor, it assembles a request URL,
 * response code and response result into one report. The three values live in thread-local slots,
 * so lines logged on one thread pair only with each other. A result line triggers the report and
 * then empties all three slots. Nothing past the one-time initialization report runs until enabled
 * is set true.
 */
package app.logging;

import android.util.Log;

import java.util.HashMap;

import log.callback.LogReporter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public final class NetworkTraceAspect {

    public static final ThreadLocal<String> urlTrace = new ThreadLocal<>();
    public static final ThreadLocal<String> codeTrace = new ThreadLocal<>();
    public static final ThreadLocal<String> resultTrace = new ThreadLocal<>();
    public static boolean enabled = false;
    public static final Throwable initError;
    /**
     * True until the first traceNetworkCall, which then sends one stack-trace report and clears
     * it.
     */
    public static boolean initPending=true;

    static {
        // A failing constructor leaves instance null and keeps the throwable in initError instead
        // of failing class loading.
        NetworkTraceAspect m = null;
        Throwable error = null;
        try {
            m = new NetworkTraceAspect();
        } catch (Throwable e) {
            error = e;
        }
        instance = m;
        initError = error;
    }

    public static final NetworkTraceAspect instance;

    public static void traceNetworkCall(NetworkTraceAspect aspect, JoinPoint joinPoint) {
        //illegal init
        if (initPending) {
            final String stack = Log.getStackTraceString(new Throwable());
            final HashMap data = new HashMap();
            data.put("stack", stack);
            LogReporter.log("du_mobile_auth_illegal_init", data);
            initPending = false;
        }

        if (!enabled) {
            return;
        }
        Object[] args = joinPoint.getArgs();
        if (args.length <= 1) {
            return;
        }
        Object obj1 = args[0], obj2 = args[1];
        if (!(obj1 instanceof String) || !(obj2 instanceof String)) {
            return;
        }
        String b = (String) obj1;
        String d = (String) obj2;
        logging.Logger2.tag("CMCC-SDK:" + args[0]).i(d);

        if (!"ConnectionInterceptor".equals(b)) {
            return;
        }

        if (d.startsWith("请求地址:")) {
            int index = d.indexOf("?");
            if (index > 0) {
                // Skips the five-character prefix and drops any query string: a prefix followed by
                // " /auth?id=1" stores "/auth".
                urlTrace.set(d.substring(5, index).trim());
            } else {
                urlTrace.set(d.substring(5).trim());
            }
        }
        if (d.startsWith("responseCode:")) {
            codeTrace.set(d.substring(13).trim());
        }
        if (d.startsWith("responseResult:")) {
            resultTrace.set(d.substring(15).trim());

            HashMap map = new HashMap();
            String url = urlTrace.get() == null ? "" : urlTrace.get();
            String responseCode = codeTrace.get() == null ? "" : codeTrace.get();
            String responseResult = resultTrace.get() == null ? "" : resultTrace.get();
            map.put("url", url);
            map.put("responseCode", responseCode);
            map.put("responseResult", responseResult);

            LogReporter.log("du_mobile_auth_sdk_net", map);
            urlTrace.set("");
            codeTrace.set("");
            resultTrace.set("");
        }
    }
}
