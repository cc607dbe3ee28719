package com.torveria.duapp.modules.mall_seller.merchant.center.model

/**
 * 商家类型
 */
enum class MerchantType {
    // 个人
    GE_REN,

    // 特权
    TE_QUAN,

    // 企业
    QI_YE,
}
