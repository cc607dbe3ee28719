/*
 * Adds one seller route, BidManagerNewPage, which points at DepositBridgeActivity. The seller
 * group calls this helper first among its four.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.depositv2.DepositBridgeActivity;

import java.util.Map;

public class ARouter$$Group$$seller_minor84126 {
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/seller/BidManagerNewPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/seller/bidmanagernewpage", "seller", null, -1, -2147483648));
  }
}
