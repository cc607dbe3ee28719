/*
 * Adds the merchant and product-detail routes of the product group to the caller's map. Twelve of
 * the nineteen paths go to one of three bridge classes with no extras:
 * MerchantProductBridgeActivity takes three, MerchantBridgeActivity four and
 * SellerBridgeActivityV2 five. The remaining seven point at apply, real-name and intelligence
 * screens, and four of those carry parameter maps.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity;
import com.torveria.duapp.modules.mall_seller.MerchantProductBridgeActivity;
import com.torveria.duapp.modules.mall_seller.SellerBridgeActivityV2;
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyActivity;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyResultActivity;
import com.torveria.duapp.modules.mall_seller.merchant.apply.real_name.MerchantRealNameAuthActivity;
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity;
import com.torveria.duapp.modules.mall_seller.merchant.info.module.intelligence.MerchantIntelligenceActivity;

import java.util.Map;

/**
 * Part of the "product" route group; each parameter map holds the type code of an extra by its key. */
public class ARouter$$Group$$product_minor90042 {
  /**
   * None of the 19 keys put here repeats a key put by the product group or its other two parts, so
   * the order in which the group calls this part does not change the final map.
   */
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the first of three MerchantProductBridgeActivity paths; AddProductV2 and
    // MerchantProtocolListActivity below go to the same class.
    atlas.put("/product/AddProductPage", RouteMeta.build(RouteType.ACTIVITY, MerchantProductBridgeActivity.class, "/product/addproductpage", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/AddProductV2", RouteMeta.build(RouteType.ACTIVITY, MerchantProductBridgeActivity.class, "/product/addproductv2", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/ArtistApplyPage", RouteMeta.build(RouteType.ACTIVITY, ArtistApplyActivity.class, "/product/artistapplypage", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/ArtistApplyResultPage", RouteMeta.build(RouteType.ACTIVITY, ArtistApplyResultActivity.class, "/product/artistapplyresultpage", "product", null, -1, Integer.MIN_VALUE));
    // This path and the next one both open MerchantApplyNewActivity with identical four-entry
    // maps. Keeping the two entry points alike means editing both maps together.
    atlas.put("/product/MerchantApplyNewPage", RouteMeta.build(RouteType.ACTIVITY, MerchantApplyNewActivity.class, "/product/merchantapplynewpage", "product", new java.util.HashMap<String, Integer>(){{put("isProductDetail", 0); put("bizType", 3); put("hitVirtualZeroDeposit", 0); put("source", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/product/MerchantApplyPage", RouteMeta.build(RouteType.ACTIVITY, MerchantApplyNewActivity.class, "/product/merchantapplypage", "product", new java.util.HashMap<String, Integer>(){{put("isProductDetail", 0); put("bizType", 3); put("hitVirtualZeroDeposit", 0); put("source", 3); }}, -1, Integer.MIN_VALUE));
    // This route shares isProductDetail (0) and source (3) with the two apply routes at the same
    // codes, and adds applySuccess with code 10.
    atlas.put("/product/MerchantApplyResultPage", RouteMeta.build(RouteType.ACTIVITY, MerchantApplySuccessActivity.class, "/product/merchantapplyresultpage", "product", new java.util.HashMap<String, Integer>(){{put("isProductDetail", 0); put("source", 3); put("applySuccess", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/product/MerchantFunctionDescPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/product/merchantfunctiondescpage", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/MerchantInfoPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/product/merchantinfopage", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/MerchantProtocolListActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantProductBridgeActivity.class, "/product/merchantprotocollistactivity", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/MerchantRealNameAuthActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantRealNameAuthActivity.class, "/product/merchantrealnameauthactivity", "product", null, -1, Integer.MIN_VALUE));
    // These five product-detail paths, from ProductDetail through ProductFloatingDetailV3, all
    // open SellerBridgeActivityV2 without a parameter map.
    atlas.put("/product/ProductDetail", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/product/productdetail", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/ProductDetailPage", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/product/productdetailpage", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/ProductDetailV3", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/product/productdetailv3", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/ProductDetailV4", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/product/productdetailv4", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/ProductFloatingDetailV3", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/product/productfloatingdetailv3", "product", null, -1, Integer.MIN_VALUE));
    // The key and the stored path differ only in case. spuId (4) and bidType (3) carry the same
    // codes as on the seller SKU route.
    atlas.put("/product/merchantIntelligence", RouteMeta.build(RouteType.ACTIVITY, MerchantIntelligenceActivity.class, "/product/merchantintelligence", "product", new java.util.HashMap<String, Integer>(){{put("orderNo", 8); put("merchantId", 8); put("brandId", 8); put("skuCategory", 8); put("invNo", 8); put("spuId", 4); put("merchantIdCard", 8); put("bidType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/product/merchantRecharge", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/product/merchantrecharge", "product", null, -1, Integer.MIN_VALUE));
    // The key is snake case and already lowercase, so here the key and the stored path are
    // identical.
    atlas.put("/product/merchant_after_sale_page", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/product/merchant_after_sale_page", "product", null, -1, Integer.MIN_VALUE));
  }
}
