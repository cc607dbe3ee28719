/*
 * Declares sixteen seller and bid paths for this activity through the router's Route annotation.
 * The class has an empty body, so it adds no behavior and takes everything it does from
 * MallRNBridgeActivity.
 */
package com.torveria.duapp.modules.du_seller_bid.modules

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_mall_common.router.MallRNBridgeActivity

@Route(
    extPath = [
        "/order/bid/list",
        "/product/seller/search/SellerProductSearchPage",
        "/product/seller/search/SellerProductSearchResultPage",
        "/orderV2/BeingSellSearchActivityV2",
        "/order/SellSearchResultPage",
        "/seller/OffShelfListPage",
        "/seller/BatchManageBidPage",
        "/seller/OffShelfBidSearchPage",
        "/order/bid/detail",
        "/orderV2/ManageInventoryOrderActivityV2",
        "/seller/SaleDashboardPage",
        "/product/seller/SellerProductMainPage",
        "/product/seller/SellerPersonalizedBrandPage",
        "/product/seller/SellerAdvertisementListPage",
        "/seller/SellerRecommendProductPage",
        "/product/seller/SellerSelectSkuActivityV2"
    ]
)
/**
 * Nothing is overridden here, so each path listed above opens this same class with its parent's
 * behavior unchanged.
 */
class SellerBidBridgeActivity : MallRNBridgeActivity()
