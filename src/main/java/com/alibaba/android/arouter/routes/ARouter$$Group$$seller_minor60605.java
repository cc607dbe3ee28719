/*
 * Adds seven seller order routes, all pointing at SellerOrderBridgeActivity with no parameter
 * table: the delivery result, the identify detail and five approval pages. The seller group calls
 * this loadInto after the deposit helper and before the bidding helper, so a later helper that
 * writes one of these keys would replace it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.seller_order.module.SellerOrderBridgeActivity;

import java.util.Map;

public class ARouter$$Group$$seller_minor60605 {
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/seller/DeliveryResultPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/seller/deliveryresultpage", "seller", null, -1, -2147483648));
    atlas.put("/seller/SellerIdentifyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/seller/selleridentifydetailactivity", "seller", null, -1, -2147483648));
    // The approval paths have three segments, yet their group stays "seller" like the two-segment
    // paths. Of these five, only applySuccess changes when lower-cased for the stored path.
    atlas.put("/seller/approval/apply", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/seller/approval/apply", "seller", null, -1, -2147483648));
    atlas.put("/seller/approval/applySuccess", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/seller/approval/applysuccess", "seller", null, -1, -2147483648));
    atlas.put("/seller/approval/batch", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/seller/approval/batch", "seller", null, -1, -2147483648));
    atlas.put("/seller/approval/detail", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/seller/approval/detail", "seller", null, -1, -2147483648));
    atlas.put("/seller/approval/list", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/seller/approval/list", "seller", null, -1, -2147483648));
  }
}
