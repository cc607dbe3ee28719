package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * Interceptor table of the "hawk" module: each @Interceptor class under its priority, which orders
 * the interceptors a navigation passes through (the lowest first); two may not share one.
 */
public class ARouter$$Interceptors$$hawk implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(102, com.torveria.duapp.libs.du_hawk.service.HawkInterceptor.class);
  }
}
