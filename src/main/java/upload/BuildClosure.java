/*
 * The state array holds the builder at index 0 and the join point at index 1.
 */
package upload;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ环绕闭包，执行OkHttpClient.Builder.build()
 */
public final class BuildClosure extends AroundClosure {

    public BuildClosure(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public final Object run(Object[] args) {
        // This order must match the array AliOssClient passes in, with the builder first and the
        // join point second, or the casts fail.
        Object[] state = this.state;
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        return builder.build();
    }
}
