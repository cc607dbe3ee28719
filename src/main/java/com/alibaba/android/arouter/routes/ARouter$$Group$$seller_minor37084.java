/*
 * Adds the seller bidding activity routes to an atlas handed in by the seller group. The class
 * does not implement IRouteGroup and is reached through that group's loadInto call. Most routes
 * carry no parameter table, while three declare the extras their activity expects as a map from
 * extra name to type code. Several paths share one destination class, so some screens here can be
 * opened under more than one path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.du_seller_bid.modules.SellerBidBridgeActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BatchBidActivityV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BidGraySwitchActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3;
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.SalePlatformWaringActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.MatchWantBuyResultActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.AskLowPriceActivityV2;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$seller_minor37084 {
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/seller/AskLowPricePage", RouteMeta.build(RouteType.ACTIVITY, AskLowPriceActivityV2.class, "/seller/asklowpricepage", "seller", null, -1, -2147483648));
    // BatchBidPage and BatchBidPageV2 both open BatchBidActivityV2, and BidPageV2 and BidPageV3
    // below both open SellerBidActivityV3, so either path of a pair reaches the same class.
    atlas.put("/seller/BatchBidPage", RouteMeta.build(RouteType.ACTIVITY, BatchBidActivityV2.class, "/seller/batchbidpage", "seller", null, -1, -2147483648));
    atlas.put("/seller/BatchBidPageV2", RouteMeta.build(RouteType.ACTIVITY, BatchBidActivityV2.class, "/seller/batchbidpagev2", "seller", null, -1, -2147483648));
    // SellerBidBridgeActivity is the target for this path and for four more in this helper:
    // off-shelf search, off-shelf list, sale dashboard and recommended products.
    atlas.put("/seller/BatchManageBidPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/seller/batchmanagebidpage", "seller", null, -1, -2147483648));
    atlas.put("/seller/BidPageV2", RouteMeta.build(RouteType.ACTIVITY, SellerBidActivityV3.class, "/seller/bidpagev2", "seller", null, -1, -2147483648));
    atlas.put("/seller/BidPageV3", RouteMeta.build(RouteType.ACTIVITY, SellerBidActivityV3.class, "/seller/bidpagev3", "seller", null, -1, -2147483648));
    // This table lists 32 extras, each name once with its type code, and names of a kind share a
    // code. For example, backToSellManager, temporaryDisable and fromQuickSale all use 0, and
    // billNoList, skuIdList, tipsList and benefitSkuIdList all use 9. Because HashMap put
    // overwrites, a repeated name would keep only its last code.
    atlas.put("/seller/MatchWantBuyPage", RouteMeta.build(RouteType.ACTIVITY, BidGraySwitchActivity.class, "/seller/matchwantbuypage", "seller", new HashMap<String, Integer>() {{put("tabId", 3); put("revisedPrice", 4);put("backToSellManager", 0);put("skuIdListStr", 8);put("biddingType", 3);put("benefitType", 3);put("saleType", 3);put("source", 8);put("temporaryDisable", 0);put("billNoList", 9);put("activityId", 8);put("price", 4);put("buyerBiddingNo", 8);put("adviceTypes", 8);put("sellerBiddingNo", 8);put("from", 3);put("skuIdList", 9);put("billNo", 8);put("skuId", 4);put("stockNo", 8);put("subAdviceTypes", 8);put("enterType", 3);put("benefitSkuIdListStr", 8);put("fromQuickSale", 0);put("bidGuideStrategy", 4);put("spotBidType", 3);put("activitySource", 3);put("tipsList", 9);put("guidePrice", 4);put("relationBidNo", 8);put("activityType", 8);put("benefitSkuIdList", 9); }}, -1, -2147483648));
    // The result page takes four extras, and its skuId and saleType carry the same codes, 4 and 3,
    // as in the two bid tables.
    atlas.put("/seller/MatchWantBuyResultPage", RouteMeta.build(RouteType.ACTIVITY, MatchWantBuyResultActivity.class, "/seller/matchwantbuyresultpage", "seller", new HashMap<String, Integer>() {{put("quantity", 3); put("saleType", 3);put("submitResultCacheKey", 8);put("skuId", 4); }}, -1, -2147483648));
    atlas.put("/seller/OffShelfBidSearchPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/seller/offshelfbidsearchpage", "seller", null, -1, -2147483648));
    atlas.put("/seller/OffShelfListPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/seller/offshelflistpage", "seller", null, -1, -2147483648));
    atlas.put("/seller/SaleDashboardPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/seller/saledashboardpage", "seller", null, -1, -2147483648));
    atlas.put("/seller/SalePlatformWaringPage", RouteMeta.build(RouteType.ACTIVITY, SalePlatformWaringActivity.class, "/seller/saleplatformwaringpage", "seller", null, -1, -2147483648));
    atlas.put("/seller/SellerRecommendProductPage", RouteMeta.build(RouteType.ACTIVITY, SellerBidBridgeActivity.class, "/seller/sellerrecommendproductpage", "seller", null, -1, -2147483648));
    // SpotBidPage repeats the MatchWantBuyPage table entry for entry and opens the same
    // BidGraySwitchActivity. Each double-brace initializer makes its own anonymous HashMap, so a
    // change to one table leaves the other untouched, and both must be edited to keep them
    // aligned.
    atlas.put("/seller/SpotBidPage", RouteMeta.build(RouteType.ACTIVITY, BidGraySwitchActivity.class, "/seller/spotbidpage", "seller", new HashMap<String, Integer>() {{put("tabId", 3); put("revisedPrice", 4);put("backToSellManager", 0);put("skuIdListStr", 8);put("biddingType", 3);put("benefitType", 3);put("saleType", 3);put("source", 8);put("temporaryDisable", 0);put("billNoList", 9);put("activityId", 8);put("price", 4);put("buyerBiddingNo", 8);put("adviceTypes", 8);put("sellerBiddingNo", 8);put("from", 3);put("skuIdList", 9);put("billNo", 8);put("skuId", 4);put("stockNo", 8);put("subAdviceTypes", 8);put("enterType", 3);put("benefitSkuIdListStr", 8);put("fromQuickSale", 0);put("bidGuideStrategy", 4);put("spotBidType", 3);put("activitySource", 3);put("tipsList", 9);put("guidePrice", 4);put("relationBidNo", 8);put("activityType", 8);put("benefitSkuIdList", 9); }}, -1, -2147483648));
  }
}
