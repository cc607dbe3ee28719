/*
 * Completes the around-advice call by building the OkHttpClient.Builder that HttpUtils places at
 * index 1 of the closure state.
 */
package app.http;

import okhttp3.OkHttpClient;

import org.aspectj.runtime.internal.AroundClosure;

public final class BuildClientClosure extends AroundClosure {
  @Override
  public final Object run(Object[] parmArrayOfObject) {
    return ((OkHttpClient.Builder)this.state[1]).build();
  }

  public BuildClientClosure(Object[] objectRef) {
    super(objectRef);
  }
}
