/*
 * Builds the OkHttpClient used for OSS uploads from the SDK's ClientConfiguration. It starts from
 * the shared base client when one is set, so that client's settings carry over. The final build()
 * call is routed through NetOKAspect's around advice, using a BuildClosure that carries the
 * builder and a join point made from the static part created in the class initialiser. Any
 * failure, including a checked exception, propagates unchanged through sneakyThrow.
 */
package upload;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class AliOssClient {

    public static OkHttpClient client;

    public static OkHttpClient createClient(ClientConfiguration conf) {
        try {
            // newBuilder copies the shared client's configuration and shares its connection pool
            // and dispatcher; without a shared client, OkHttp defaults are used.
            OkHttpClient.Builder builder = (client != null) ? client.newBuilder() : new OkHttpClient.Builder();
            // OSS built-in HttpDns is refused with an exception rather than being silently
            // ignored.
            if (conf.isHttpDnsEnable())
                throw new IllegalStateException("禁止开启OSS内置HttpDns!");
            // The socket timeout sets both the read and write timeouts, while caching and
            // automatic retry on connection failure are turned off.
            builder.followRedirects(conf.isFollowRedirectsEnable())
                    .followSslRedirects(conf.isFollowRedirectsEnable())
                    .cache(null)
                    .retryOnConnectionFailure(false)
                    .connectTimeout(conf.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS);
            // ip:port风格的proxy
            if (conf.getProxyHost() != null && conf.getProxyPort() != 0)
                builder.proxy(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(conf.getProxyHost(), conf.getProxyPort())));
            // 通过NetOKAspect构建client
            JoinPoint ms = JoinPointFactory.makeJoinPoint(joinPoint, null, builder);
            return (OkHttpClient) NetOKAspect.aspectOf().aroundBuild(new BuildClosure(new Object[]{
                    builder, ms
            }).linkClosureAndJoinPoint(16));
        } catch (Throwable thrown) {
            // Callers see the original throwable, such as the IllegalStateException above, rather
            // than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final JoinPoint.StaticPart joinPoint;

    static {
        JoinPointFactory factory = new JoinPointFactory(AliOssClient.class, "AliOSSHelper.java");
        // The static part describes the intercepted call, OkHttpClient.Builder.build() returning
        // OkHttpClient, as the aspect sees it.
        joinPoint = factory.makeStaticPart("method-call",
                factory.makeMethodSignature("1", "build", "okhttp3.OkHttpClient$Builder",
                        "", "", "", "okhttp3.OkHttpClient"));
    }
}
