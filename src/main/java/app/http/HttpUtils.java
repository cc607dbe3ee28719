/*
 * Builds a single OkHttpClient with a 10-second connect timeout, a 20-second write timeout and a
 * 10-second read timeout, and keeps a Handler on the main looper that HttpCallback uses to post
 * results back to the UI thread. The client's build call is routed through NetOKAspect's around
 * advice, using a join point signature prepared once in the static initializer.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;

/**
 * 封装的OKHttp网络框架
 */
public final class HttpUtils {
  public static final JoinPoint.StaticPart signature;
  public final OkHttpClient client;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public abstract static class ResponseListener {}

  static {
    JoinPointFactory factory2 = new JoinPointFactory(HttpUtils.class,"HttpUtils.java");
    // Describes the Builder.build() call returning OkHttpClient that the constructor's join point
    // refers to.
    signature =  factory2.makeJoinPointSignature("method-call", factory2.makeMethodSignature("1","build","okhttp3.OkHttpClient$Builder","","","","okhttp3.OkHttpClient"));
    MediaType.parse("application/json; charset=utf-8");
  }

  public HttpUtils() {
    try {
      OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
      TimeUnit timeUnit = TimeUnit.SECONDS;
      builder = builder.connectTimeout(10L, timeUnit);
      builder = builder.writeTimeout(20L, timeUnit);
      builder = builder.readTimeout(10L, timeUnit);
      JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(signature, this, builder);
      // The build call runs through NetOKAspect so it can intercept the client creation
      OkHttpClient builtClient = (OkHttpClient) NetOKAspect.aspectOf().aroundBuild(new BuildClientClosure(new Object[]{ this, builder, joinPoint }).linkClosureAndJoinPoint(4112));
      client = builtClient;
    } catch (Throwable throwable) {
      // rethrow lets any throwable from the aspect, checked or not, leave the constructor without
      // being wrapped.
      throw rethrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
