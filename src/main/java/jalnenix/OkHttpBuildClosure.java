/*
 * Body of the around-advice for the OkHttp build call. When the aspect proceeds, run ignores its
 * arguments and builds the OkHttpClient.Builder stored at state index 1.
 */
package jalnenix;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class OkHttpBuildClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        JalneNixClientCore originalThis = (JalneNixClientCore) state[0];
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        return builder.build();
    }

    public OkHttpBuildClosure(Object[] args) {
        super(args);
    }
}
