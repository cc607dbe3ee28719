/*
 * Startup task that copies the default OkHttp client's DNS into SvgDnsHolder. For a remotely
 * configured share of users, it builds a separate "OSS" OkHttpClient through the NetOKAspect
 * around advice and stores it in AliOssClient.client. It then sets IpUtils.hitCount to 5 and
 * IpUtils.cacheSeconds from an A/B value. Any throwable is rethrown unchanged through sneakyThrow.
 */
package app.monitor2;

import android.app.Application;

import androidx.annotation.NonNull;

import app.abtest.AbTestCache;
import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import app.config2.ConfigCenter;
import app.log2.AppLogger;
import app.tables.IpUtils;
import app.task2.TaskBootstrap;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.okhttp.OkHttpCore;
import com.torveria.duapp.libs.seller_rn.views.svg.SvgDnsHolder;

import okhttp3.OkHttpClient;

import upload.AliOssClient;

public final class AliUploadTask extends TaskBootstrap {
    public AliUploadTask(Application app, String processName, boolean isMain) {
        super(app, processName, isMain);
    }

    @Override
    public void onTaskRun(@NonNull String p) {
        try {
            final OkHttpCore core = OkHttpCore.INSTANCE;
            SvgDnsHolder.dns = OkHttpCore.defaultClient.dns();

            // With a remote rate of 0.3, the OSS client is built only when the random value is
            // below 0.3. The default of 1.0 enables it for any random value below 1.0.
            if (ConfigCenter.getConfig().getRandom() < RemoteConfigHelper.getDouble(1.0, "OkConfig", "enableOSS577")) {
                OkHttpClient.Builder clientBuilder = core.getClientBuilder("OSS");
                JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(BUILD_SIGNATURE, this, clientBuilder);
                NetOKAspect aspect = NetOKAspect.aspectOf();
                // The order of task, builder and join point must match the indices that
                // OkHttpBuildClosure.run reads.
                Object[] state = {this, clientBuilder, joinPoint};
                // The advice receives the closure, and the closure's run returns builder.build().
                // The resulting client is cast and stored.
                AliOssClient.client = (OkHttpClient) aspect.aroundBuild(new OkHttpBuildClosure(state).linkClosureAndJoinPoint(4112));
                AppLogger.tag("OkHttpCore").log("enable OSS.");
            }
            IpUtils.hitCount = 5;

            final String partNum = AbTestCache.getValue("v5.51_upload_partNum", "60", false);
            // With the default "60" this is 60. A non-numeric value makes parseInt throw, and the
            // catch rethrows it.
            IpUtils.cacheSeconds = Integer.parseInt(partNum);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable from the around advice unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static join-point part describing the call to OkHttpClient.Builder.build that the around
     * advice wraps.
     */
    public static final JoinPoint.StaticPart BUILD_SIGNATURE;

    static {
        JoinPointFactory factory = new JoinPointFactory(AliUploadTask.class, "AliUploadTask.java");
        BUILD_SIGNATURE = factory.makeSignature("method-call",
                factory.makeMethodSignature("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"));
    }
}
