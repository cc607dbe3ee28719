/*
 * Registers two more "order" group activity routes into the given map: one to
 * DepositBridgeActivity with no parameters and one to DepositPickUpDetailActivity with a single
 * declared parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.depositv2.DepositBridgeActivity;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.DepositPickUpDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order_minor84126 {

  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/DepositDeliveryResultPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/order/depositdeliveryresultpage", "order", null, -1, -2147483648));
    // cancelPickUp is paired with code 0 in a map built anew on each call by double-brace
    // initialization.
    atlas.put("/order/ReservationDetailPageV2", RouteMeta.build(RouteType.ACTIVITY, DepositPickUpDetailActivity.class, "/order/reservationdetailpagev2", "order", new HashMap<String, Integer>() {{put("cancelPickUp", 0); }}, -1, -2147483648));
  }
}
