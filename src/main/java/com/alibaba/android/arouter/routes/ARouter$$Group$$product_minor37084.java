/*
 * Adds the seller-side routes of the product group to the caller's map. Six of the seven paths
 * point at SellerBidBridgeActivity with no extras, so that one class is the destination for keys
 * that name different screens. Only SellerSelectSkuActivity has its own class and a parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.du_seller_bid.modules.SellerBidBridgeActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui.SellerSelectSkuActivity;

import java.util.Map;

/**
 * Part of the "product" route group; each parameter map holds the type code of an extra by its key. */
public class ARouter$$Group$$product_minor37084 {
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/product/seller/SellerAdvertisementListPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/product/seller/selleradvertisementlistpage", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/seller/SellerPersonalizedBrandPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/product/seller/sellerpersonalizedbrandpage", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/seller/SellerProductMainPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/product/seller/sellerproductmainpage", "product", null, -1, Integer.MIN_VALUE));
    // This route has twelve extras. spuId and avgPrice7 share code 4, while activitySource, from
    // and bidType share code 3, the same code bidType has on the merchantIntelligence route.
    atlas.put("/product/seller/SellerSelectSkuActivity", RouteMeta.build(RouteType.ACTIVITY, SellerSelectSkuActivity.class, "/product/seller/sellerselectskuactivity", "product", new java.util.HashMap<String, Integer>(){{put("activityId", 8); put("canBiddingSkuIds", 8); put("topTips", 8); put("avgPrice7", 4); put("activitySource", 3); put("sourceTitle", 8); put("spuId", 4); put("from", 3); put("source", 8); put("sourceName", 8); put("activityType", 8); put("bidType", 3); }}, -1, Integer.MIN_VALUE));
    // Despite its name, the V2 path does not open SellerSelectSkuActivity. It goes to the bridge
    // activity with a null parameter map, so none of the twelve extras above has a type code on
    // this route.
    atlas.put("/product/seller/SellerSelectSkuActivityV2", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/product/seller/sellerselectskuactivityv2", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/seller/search/SellerProductSearchPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/product/seller/search/sellerproductsearchpage", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/seller/search/SellerProductSearchResultPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/product/seller/search/sellerproductsearchresultpage", "product", null, -1, Integer.MIN_VALUE));
  }
}
