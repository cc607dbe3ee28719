/*
 * AspectJ around closure used by AliUploadTask. It reads the task, builder and join point from
 * state indices 0, 1 and 2, and returns builder.build(). A different array order fails with a
 * ClassCastException.
 */
package app.monitor2;

import okhttp3.OkHttpClient;

public final class OkHttpBuildClosure extends org.aspectj.runtime.internal.AroundClosure {

    public OkHttpBuildClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AliUploadTask task = (AliUploadTask) state[0];
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
        return builder.build();
    }
}
