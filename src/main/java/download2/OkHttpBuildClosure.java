/*
 * Around-closure for an intercepted OkHttpClient.Builder.build() call. It unpacks the captured
 * join-point state and completes the call by building the client from the captured builder.
 */
package download2;

import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;

import okhttp3.OkHttpClient;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that performs the intercepted OkHttpClient.Builder.build() call.
 */
public final class OkHttpBuildClosure extends AroundClosure {
    @Override
    public Object run(Object[] objArr) {
        // The state array layout is fixed by whoever constructs the closure: index 0 holds the
        // connection factory, 1 the builder and 2 the join point, so the casts fail if that order
        // changes.
        Object[] state = this.state;
        DownloadOkHttp3Connection.Factory factory = (DownloadOkHttp3Connection.Factory) state[0];
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
        return builder.build();
    }

    public OkHttpBuildClosure(Object[] objArr) {
        super(objArr);
    }
}
