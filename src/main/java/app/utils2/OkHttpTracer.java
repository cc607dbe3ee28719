package app.utils2;

import aop.JoinPointFactory;

import org.aspectj.lang.JoinPoint;

/**
 * Static part of the woven OkHttpClient.Builder.build() call that the download library makes; the
 * network aspect's around advice receives join points built from it.
 */
public final class OkHttpTracer {
    public static final JoinPoint.StaticPart buildTracer;

    static {
        JoinPointFactory factory = new JoinPointFactory(OkHttpTracer.class, "OkHttpTracer.java");
        buildTracer = factory.makeStaticPart("method-call",
                factory.makeMethodSig("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"));
    }

    private OkHttpTracer() {
    }
}
