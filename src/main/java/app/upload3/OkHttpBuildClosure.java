/*
 * AspectJ around-closure for the OkHttpClient.Builder.build call in
 * OssUploadManager.buildOkHttpClient. Its state array holds the manager, builder and join point in
 * that order, and run performs the actual build.
 */
package app.upload3;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class OkHttpBuildClosure extends AroundClosure {
    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        OssUploadManager ossUploadManager = (OssUploadManager) state[0];
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        return builder.build();
    }

    public OkHttpBuildClosure(Object[] args) {
        super(args);
    }
}
