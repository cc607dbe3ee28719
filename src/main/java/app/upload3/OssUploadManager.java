package app.upload3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.seller_rn.views.svg.DnsConfig;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import app.host.HostConfig;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Holds the upload target and the current client and request. OssUploadFunction overwrites
 * ossClient and uploadRequest on each run.
 */
public final class OssUploadManager {
    public static final String cdnTag;
    public static final JoinPoint.StaticPart aspectStaticPart;
    public String bucketName;
    public Context context;
    public String endpointDefault;
    public String endpointInternal;
    public String endpointCustom;
    public int endpointMode;
    public boolean isPrivate;
    public String objectKey;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public OSS ossClient;
    public String prefix;
    public ResumableUploadRequest uploadRequest;

    static {
        JoinPointFactory factory = new JoinPointFactory(OssUploadManager.class, "AliUploadManager.java");
        // Describes the OkHttpClient.Builder.build() call so the monitoring aspect can match it.
        aspectStaticPart = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"));
        cdnTag = HostConfig.getHttpsBaseUrl("cdn");
    }

    /**
     * Mode 0 selects the default endpoint, 1 the internal one and 2 the custom one. Any other
     * mode, or an empty choice, falls back to endpointDefault.
     */
    public static String resolveEndpoint(OssUploadManager ossUploadManager) {
        String endpoint = null;
        switch (ossUploadManager.endpointMode) {
            case 0:
                endpoint = ossUploadManager.endpointDefault;
                break;
            case 1:
                endpoint = ossUploadManager.endpointInternal;
                break;
            case 2:
                endpoint = ossUploadManager.endpointCustom;
                break;
            default:
                break;
        }
        return TextUtils.isEmpty(endpoint) ? ossUploadManager.endpointDefault : endpoint;
    }

    public static OkHttpClient buildOkHttpClient(OssUploadManager ossUploadManager, String host, ClientConfiguration configuration) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Redirects follow the SDK setting. OkHttp's own connection retry is off, so retries
            // come only from the configured maxErrorRetry. Hostnames are checked against the
            // endpoint host.
            builder = builder.followRedirects(configuration.isFollowRedirectsEnable()).followSslRedirects(configuration.isFollowRedirectsEnable()).retryOnConnectionFailure(false).cache(null).hostnameVerifier(new HostMatchingVerifier(host));
            Dispatcher dispatcher = new Dispatcher();
            // All requests go to the one endpoint host, so the per-host cap equals the SDK's
            // concurrency limit.
            dispatcher.setMaxRequestsPerHost(configuration.getMaxConcurrentRequest());
            builder = builder.connectTimeout((long) configuration.getConnectionTimeout(), TimeUnit.MILLISECONDS).readTimeout((long) configuration.getSocketTimeout(), TimeUnit.MILLISECONDS).writeTimeout((long) configuration.getSocketTimeout(), TimeUnit.MILLISECONDS).dispatcher(dispatcher);
            // A proxy is used only when both a host and a non-zero port are set.
            if (!(configuration.getProxyHost() == null || configuration.getProxyPort() == 0)) {
                builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(configuration.getProxyHost(), configuration.getProxyPort())));
            }
            builder.dns(DnsConfig.dns);
            // builder.build() is routed through the network monitoring aspect.
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(aspectStaticPart, ossUploadManager, builder);
            NetOKAspect aspectOf = NetOKAspect.aspectOf();
            // The closure carries the same manager and builder, so the aspect's proceed ends in
            // builder.build().
            return (OkHttpClient) aspectOf.aroundBuild(new OkHttpBuildClosure(new Object[]{ossUploadManager, builder, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave without wrapping. This method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
