/*
 * Registers ten activity routes of the "order" group into the map passed to loadInto, keyed by
 * mixed-case path. Each value is a RouteMeta built from the ACTIVITY type, the target activity
 * class, the same path in lowercase, the group name, an optional map from parameter names to
 * integer codes, and two trailing ints that are the same on every entry. Nothing is kept between
 * calls; the method only writes into the map it receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.du_seller_bid.modules.SellerBidBridgeActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.AutoFollowPriceActivityV2;
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.BatchAutoFollowPriceActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.view.SellOutRecordActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3;
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui.SellRecentSaleActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.activity.PreferentialActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and implements no interface, so every instance behaves the same and loadInto can
 * run on a fresh object each time.
 */
public class ARouter$$Group$$order_minor37084 {

  /**
   * Map.put replaces any value already stored under the same key, so if another loader writes one
   * of these paths into the same map, whichever runs later wins.
   */
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Three keys (this one, /order/bid/detail and /order/bid/list) resolve to
    // SellerBidBridgeActivity, so their metadata differs only in the path strings.
    atlas.put("/order/SellSearchResultPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/order/sellsearchresultpage", "order", null, -1, -2147483648));
    atlas.put("/order/bid/biddingV4", RouteMeta.build(RouteType.ACTIVITY, SellerBidActivityV3.class, "/order/bid/biddingv4", "order", null, -1, -2147483648));
    atlas.put("/order/bid/detail", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/order/bid/detail", "order", null, -1, -2147483648));
    atlas.put("/order/bid/list", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/order/bid/list", "order", null, -1, -2147483648));
    // Double-brace initialization builds a new anonymous HashMap subclass on each call and fills
    // it in its instance initializer; the null on other lines means no parameters are declared.
    atlas.put("/order/preferentialPage", RouteMeta.build(RouteType.ACTIVITY, PreferentialActivity.class, "/order/preferentialpage", "order", new HashMap<String, Integer>() {{put("activityId", 4); put("skuId", 4); }}, -1, -2147483648));
    atlas.put("/order/sellOutRecord", RouteMeta.build(RouteType.ACTIVITY, SellOutRecordActivity.class, "/order/selloutrecord", "order", new HashMap<String, Integer>() {{put("biddingType", 3); put("spuId", 4); put("bidFrom95Flag", 0); put("bidTypeName", 8); }}, -1, -2147483648));
    atlas.put("/order/seller/batchFollowPrice", RouteMeta.build(RouteType.ACTIVITY, BatchAutoFollowPriceActivity.class, "/order/seller/batchfollowprice", "order", null, -1, -2147483648));
    atlas.put("/order/seller/followPrice", RouteMeta.build(RouteType.ACTIVITY, AutoFollowPriceActivityV2.class, "/order/seller/followprice", "order", null, -1, -2147483648));
    // followPrice and followPriceV2 both target AutoFollowPriceActivityV2, so only the key and its
    // lowercased copy tell them apart.
    atlas.put("/order/seller/followPriceV2", RouteMeta.build(RouteType.ACTIVITY, AutoFollowPriceActivityV2.class, "/order/seller/followpricev2", "order", null, -1, -2147483648));
    atlas.put("/order/seller/product/recentSale", RouteMeta.build(RouteType.ACTIVITY, SellRecentSaleActivity.class, "/order/seller/product/recentsale", "order", new HashMap<String, Integer>() {{put("priorPageSource", 8); put("spuId", 4); }}, -1, -2147483648));
  }
}
