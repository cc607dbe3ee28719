package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * Interceptor table of the "mall" module: each @Interceptor class under its priority, which orders
 * the interceptors a navigation passes through (the lowest first); two may not share one.
 */
public class ARouter$$Interceptors$$mall implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(20, com.torveria.duapp.modules.du_mall_common.router.DepositRouterInterceptor.class);
    interceptors.put(27, com.torveria.duapp.modules.du_mall_common.router.RecommendWebInterceptor.class);
    interceptors.put(28, com.torveria.duapp.modules.du_mall_common.router.MallInterceptor.class);
    interceptors.put(31, com.torveria.duapp.modules.du_mall_common.router.MallRNInterceptor.class);
    interceptors.put(Integer.MAX_VALUE, com.torveria.duapp.modules.du_mall_common.router.preload.PreloadInterceptor.class);
  }
}
