package app.robust.monitor;

import upload.BuildClosure;

import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;

public final class NetworkUtil {

    /** The app's own ("dw") OkHttp client once the OkHttp start task has built it; null before. */
    public static volatile OkHttpClient dwOkHttpClient = null;
    public static volatile OkHttpClient defaultClient = null;
    /** Whether patch fetches may use the dw client (remote "hotfix.enable_dw_net2" sample). */
    public static volatile boolean dwOkHttpEnabled = false;
    /** Set once a fetch has waited for the dw client, so later fetches don't wait again. */
    public static volatile boolean dwOkHttpWaited = false;
    public static volatile boolean dwOkHttpTaskStartInitSuccess = false;
    /** Released when the OkHttp start task publishes the dw client. */
    public static final CountDownLatch dwOkHttpInitLatch = new CountDownLatch(1);
    public static final JoinPoint.StaticPart buildJoinPoint;

    // The client is built through the around advice of NetOKAspect; what the advice throws
    // reaches the caller unchanged.
    public static OkHttpClient getOkHttpClient() {
        if (defaultClient == null) try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient.Builder timedBuilder = builder.connectTimeout(4L, unit).readTimeout(5L, unit);
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(buildJoinPoint, null, timedBuilder);
            NetOKAspect aspect = NetOKAspect.aspectOf();
            Object[] state = {timedBuilder, joinPoint};
            defaultClient = (OkHttpClient) aspect.aroundBuild(new BuildClosure(state).linkClosureAndJoinPoint(16));
        } catch (Throwable t) {
            throw NetworkUtil.<RuntimeException>sneakyThrow(t);
        }
        return defaultClient;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    static {
        JoinPointFactory factory = new JoinPointFactory(NetworkUtil.class, "NetworkUtil.java");
        buildJoinPoint = factory.makeStaticPart(
                "method-call",
                factory.makeMethodSignature("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", ""));
    }

}
