/*
 * Registers seller task and apply paths, /account/MyCouponPage and product detail paths on one
 * AppCompatActivity subclass with no body.
 */
package com.torveria.duapp.modules.mall_seller

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * All five product detail forms, including V3, V4 and the floating V3 one, resolve to this same
 * class.
 */
@Route(
    extPath = [
        "/seller/merchantTaskListPage",
        "/seller/MerchantTimeLimitedRewardPage",
        "/seller/SellerApplyListPage",
        "/seller/SellerApplySizeDetailPage",
        "/seller/SellerApplyDetailPage",
        "/account/MyCouponPage",
        "/product/ProductDetailPage",
        "/product/ProductDetail",
        "/product/ProductDetailV3",
        "/product/ProductFloatingDetailV3",
        "/product/ProductDetailV4"
    ]
)
class SellerBridgeActivityV2 :AppCompatActivity()
