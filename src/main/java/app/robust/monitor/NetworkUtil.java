package app.robust.monitor;

import closure.BuildClosure;

import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;

public final class NetworkUtil {

    public static volatile OkHttpClient cachedClient = null;
    public static volatile OkHttpClient defaultClient = null;
    public static volatile boolean isReady = false;
    public static volatile boolean isLoading = false;
    public static volatile boolean isFailed = false;
    public static final CountDownLatch initLatch = new CountDownLatch(1);
    public static final JoinPoint.StaticPart buildJoinPoint;

    // The client is built through the around advice of NetOKAspect
    @SneakyThrows
    public static OkHttpClient getOkHttpClient() {
        if (defaultClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient.Builder timedBuilder = builder.connectTimeout(4L, unit).readTimeout(5L, unit);
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(buildJoinPoint, null, timedBuilder);
            NetOKAspect aspect = NetOKAspect.aspectOf();
            Object[] state = {timedBuilder, joinPoint};
            defaultClient = (OkHttpClient) aspect.aroundBuild(new BuildClosure(state, 1).linkClosureAndJoinPoint(16));
        }
        return defaultClient;
    }

    static {
        JoinPointFactory factory = new JoinPointFactory(NetworkUtil.class, "NetworkUtil.java");
        buildJoinPoint = factory.makeStaticPart(
                "method-call",
                factory.makeMethodSignature("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", ""));
    }

}
