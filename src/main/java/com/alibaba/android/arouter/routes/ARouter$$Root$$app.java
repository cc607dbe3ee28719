package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the app: maps each group to its table. The key is the first segment of the route
 * path ("/sellerHome/HomePage" is in "sellerHome"), which the router reads from the path itself.
 * A group's table is loaded on its first route lookup.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cashLoan", ARouter$$Group$$cashLoan.class);
    routes.put("deposit", ARouter$$Group$$deposit.class);
    routes.put("financeHawk", ARouter$$Group$$financeHawk.class);
    routes.put("financial_dsl", ARouter$$Group$$financial_dsl.class);
    routes.put("financial_stage", ARouter$$Group$$financial_stage.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("preview", ARouter$$Group$$preview.class);
    routes.put("product", ARouter$$Group$$product.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("seller", ARouter$$Group$$seller.class);
    routes.put("sellerHome", ARouter$$Group$$sellerHome.class);
  }
}
