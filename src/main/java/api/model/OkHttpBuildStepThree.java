/*
 * AspectJ around-closure: run ignores its argument, takes the OkHttpClient.Builder at state index
 * 1 and returns the built client.
 */
package api.model;

import okhttp3.OkHttpClient;

import org.aspectj.runtime.internal.AroundClosure;

public final class OkHttpBuildStepThree extends AroundClosure {
	public OkHttpBuildStepThree(Object[] argv) {
		super(argv);
	}

	@Override
	public Object run(Object[] commonData) {
		Object[] state = this.state;
		OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
		return builder.build();
	}
}
