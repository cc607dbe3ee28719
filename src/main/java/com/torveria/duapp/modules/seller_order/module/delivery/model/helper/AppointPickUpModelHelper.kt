/*
 * Converts a nullable seller discount summary into a SellerCouponInfo, passing orderNum,
 * sellerTip, maxActualAmount, maxActualAmountShow and discountList by position.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model.helper

import com.torveria.duapp.modules.du_mall_common.model.order.SellerDiscountSummaryModel
import com.torveria.duapp.modules.seller_order.module.order_detail.model.SellerCouponInfo

fun SellerDiscountSummaryModel?.toSellerCouponInfo(): SellerCouponInfo? {
    // A null receiver yields null, not an empty coupon info.
    if (this == null) return null
    return SellerCouponInfo(orderNum, sellerTip, maxActualAmount, maxActualAmountShow, discountList)
}
