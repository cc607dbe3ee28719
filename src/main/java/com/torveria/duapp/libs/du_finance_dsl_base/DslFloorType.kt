/*
 * Lists known floor kinds, each pairing a floorType string with a floorId and a description; two
 * constants leave desc empty.
 */
package com.torveria.duapp.libs.du_finance_dsl_base

enum class  DslFloorType(val floorType: String, val floorId: String?, val desc: String) {
    TYPE_NAVIGATION_ITEM("navigationItem", "navigationItem_customer",""), // 客服中心 导航信息
    TYPE_COUPON_ITEM("loopFloor", "loopFloor_coupon", ""), // 客服中心 优惠券
    TYPE_CUSTOMER_TOOL("customerToolFloor", "customerToolFloor", "客服中心九宫格视图组件"), // 客服中心九宫格视图组件
    /**
     * floorId here differs from floorType and reuses the loopFloor prefix.
     */
    TYPE_BILL_NOTICE("billNotice", "loopFloor_notice", "新版账单页面公告")
}
