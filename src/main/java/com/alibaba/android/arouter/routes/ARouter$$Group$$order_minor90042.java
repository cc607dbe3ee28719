package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity;
import com.torveria.duapp.modules.mall_seller.OrderBridgeActivity;
import com.torveria.duapp.modules.mall_seller.merchant.center.IndividualMerchantCenterActivityV2;
import com.torveria.duapp.modules.mall_seller.merchant.grade.SellerGradeInfoActivity;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.AskPriceDetailActivity;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.WantBuySubmitActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Seller-module routes of the "order" group, loaded by ARouter$$Group$$order.
 */
public class ARouter$$Group$$order_minor90042 {
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/MySellInfoPageV3", RouteMeta.build(RouteType.ACTIVITY, IndividualMerchantCenterActivityV2.class, "/order/mysellinfopagev3", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/SellerMarginPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/order/sellermarginpage", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/SellerNoticeListPage", RouteMeta.build(RouteType.ACTIVITY, OrderBridgeActivity.class, "/order/sellernoticelistpage", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/askPrice/ask", RouteMeta.build(RouteType.ACTIVITY, WantBuySubmitActivity.class, "/order/askprice/ask", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/askPrice/detail", RouteMeta.build(RouteType.ACTIVITY, AskPriceDetailActivity.class, "/order/askprice/detail", "order", new HashMap<String, Integer>() {{put("buyerBiddingNo", 8); put("pushTaskId", 8); put("matchInfo", 10); put("askPriceListRNUUID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/askPrice/list", RouteMeta.build(RouteType.ACTIVITY, OrderBridgeActivity.class, "/order/askprice/list", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/seller/grade", RouteMeta.build(RouteType.ACTIVITY, SellerGradeInfoActivity.class, "/order/seller/grade", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/wantBuySubmitPage", RouteMeta.build(RouteType.ACTIVITY, WantBuySubmitActivity.class, "/order/wantbuysubmitpage", "order", null, -1, Integer.MIN_VALUE));
  }
}
