package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * Interceptor table of the "sellerHome" module: each @Interceptor class under its priority, which orders
 * the interceptors a navigation passes through (the lowest first); two may not share one.
 */
public class ARouter$$Interceptors$$sellerHome implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(33, com.torveria.duapp.libs.seller_homes.common.interceptor.SellerInterceptor.class);
  }
}
