/*
 * Turns a router Postcard into a seller page name plus a parameter map. fromPostcard reads
 * deliverType, isDirect, orderNum and couponId through PostcardExtras.getExtra, each with a
 * fallback default. It then builds the route by deliverType: 100 opens the waybill page, 102 books
 * pickup for one order, and 103 books pickup for a batch of orders. Any other deliverType,
 * including a missing one, gives null. The class itself keeps no state beyond the pageName and
 * params it is built with.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.alibaba.android.arouter.facade.Postcard
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.router.PostcardExtras

/**
 * 卖家端页面路由
 *
 */
class SellerPageRoute(
    val pageName: String,
    val params: Map<String, Any?>
) {
    /**
     * 路由工厂类，用于创建卖家端页面路由
     *
     */
    companion object RouteFactory {

        /**
         * 从Postcard创建对应的卖家端页面路由对象
         *
         * @param postcard 包含路由信息的Postcard对象
         * @return 返回构建好的SellerPageRoute对象，根据deliverType不同可能返回null
         */
        fun fromPostcard(postcard: Postcard): SellerPageRoute? {
            // 获取发货类型
            val deliverType = PostcardExtras.getExtra(postcard, "deliverType", null, Int::class.javaObjectType)

            // 获取是否直发标识
            val isDirect =
                PostcardExtras.getExtra(postcard, "isDirect", false, Boolean::class.javaObjectType) ?: false

            // 根据是否直发确定业务类型
            val bizType = if (isDirect) {
                // Direct shipping maps to bizType 10 and everything else to 1. A missing isDirect
                // defaults to false, so it gives 1.
                10
            } else {
                1
            }

            // 获取订单号
            val orderNum = PostcardExtras.getExtra(postcard, "orderNum", "", String::class.java) ?: ""

            // 获取优惠券ID
            val couponId =
                (PostcardExtras.getExtra(postcard, "couponId", 0L, Long::class.javaObjectType) ?: 0L)
                    .coerceAtLeast(0L)

            // 根据不同的发货类型构建相应的SellerPageRoute对象
            return when (deliverType) {
                // The waybill page gets the coupon, order status and spu id nested under
                // SellerOrderSend_ keys inside extraData. A missing orderStatus or spuId is passed
                // as an empty string rather than null.
                100 -> {
                    SellerPageRoute(
                        "SellWayBillPage", mapOf(
                            "type" to 1,
                            "orderNo" to orderNum,
                            "bizType" to bizType,
                            "extraData" to mapOf(
                                "SellerOrderSend_CouponId" to couponId,
                                "SellerOrderSend_OrderStatus" to (PostcardExtras.getExtra(
                                    postcard,
                                    "orderStatus",
                                    "",
                                    String::class.java
                                ) ?: ""),
                                "SellerOrderSend_SpuId" to (PostcardExtras.getExtra(
                                    postcard,
                                    "spuId",
                                    "",
                                    String::class.java
                                ) ?: "")
                            )
                        )
                    )
                }
                // Single-order pickup wraps orderNum in a one-item list. couponId is already
                // clamped, so -5 arrives as 0. The source label differs only by isDirect.
                102 -> {
                    SellerPageRoute(
                        "AppointmentPickUpGoodsPage", mapOf(
                            "orderNoList" to listOf(orderNum),
                            "bizType" to bizType,
                            "batch" to false,
                            "fromOrderDetail" to true,
                            "couponId" to couponId,
                            "source" to (if (isDirect) "单个发货-卖家-直发" else "单个发货-卖家")
                        )
                    )
                }
                // 批量发货：订单号列表可以是列表，也可以是JSON数组字符串
                103 -> {
                    // The batch order list may arrive as a list extra or as a JSON array string.
                    // A list extra is read as a list; a string, in the extras or in the uri query,
                    // is parsed as JSON.
                    val orderNoList = postcard.extras.let { bundle ->
                        if (bundle?.get("sellerBatchOrderNoList") is ArrayList<*>) {
                            // The bundle check and this read use the same key. If the read still
                            // returns null, the route falls back to an empty list. The list's
                            // elements are not checked to be strings.
                            PostcardExtras.getExtra(
                                postcard,
                                "sellerBatchOrderNoList",
                                null,
                                ArrayList::class.java
                            ) ?: emptyList<String>()
                        } else {
                            PostcardExtras.getExtra(postcard, "sellerBatchOrderNoList", null, String::class.java)
                                ?.let {
                                    // A JSON string such as ["A1","A2"] becomes a two-item list.
                                    // If the string is malformed, runCatching with getOrNull
                                    // yields null instead of throwing, and the elvis operator
                                    // turns that null into an empty list.
                                    runCatching {
                                        GsonHelper.fromJson(
                                            it,
                                            Array<String>::class.java,
                                            "GsonHelper_fromJson"
                                        )?.toList()
                                    }.getOrNull()
                                } ?: emptyList<String>()
                        }
                    }
                    // The batch route ignores isDirect and couponId. It always sends bizType 1 and
                    // marks the page as not opened from order detail.
                    SellerPageRoute(
                        "AppointmentPickUpGoodsPage", mapOf(
                            "orderNoList" to orderNoList,
                            "bizType" to 1,
                            "batch" to true,
                            "fromOrderDetail" to false,
                            "source" to "批量发货-卖家"
                        )
                    )
                }

                else -> {
                    // Callers must handle null as meaning that no seller page matches this
                    // deliverType.
                    null
                }
            }
        }
    }
}
