package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * Interceptor table of the "finance" module: each @Interceptor class under its priority, which orders
 * the interceptors a navigation passes through (the lowest first); two may not share one.
 */
public class ARouter$$Interceptors$$finance implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(30, com.torveria.duapp.modules.du_finance_common.router.FinanceInterceptor.class);
  }
}
