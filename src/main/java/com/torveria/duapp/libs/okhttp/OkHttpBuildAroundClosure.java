/*
 * AspectJ around-closure whose run takes the OkHttpCore, the OkHttpClient.Builder and the join
 * point from the captured state array and returns the builder's build() result. Only the builder
 * is used.
 */
package com.torveria.duapp.libs.okhttp;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public final class OkHttpBuildAroundClosure extends AroundClosure {
   // Proceeds with the intercepted OkHttpClient.Builder.build() call.
   @Override
   public final Object run(Object[] args) {
      Object[] state = this.state;
      OkHttpCore core = (OkHttpCore) state[0];
      OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      return builder.build();
   }

   /**
    * The state array must hold the core, the builder and the join point at indexes 0, 1 and 2, or
    * run fails on a cast or an index.
    */
   public OkHttpBuildAroundClosure(Object[] state) {
      super(state);
   }
}
