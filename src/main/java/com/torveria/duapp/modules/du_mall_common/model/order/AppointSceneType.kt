package com.torveria.duapp.modules.du_mall_common.model.order

/**
 *  预约售后bizType
 */
enum class AppointSceneType(val bizType: Int) {
    SELLER_DELIVERY_SINGLE(1), //自寄售/鉴别售 寄件
    SELLER_DELIVERY_BATCH(1), //自寄售/鉴别售 批量寄件

    BUYER_RETURN(2), //买家寄件

    DEPOSIT_DELIVERY_BATCH(4), //集中存放寄件

    BUYER_REPAIR(5), //买家寄件维修

    SELLER_DELIVERY_SINGLE_DIRECT(10) //自寄售/鉴别售 寄件至货架
}
