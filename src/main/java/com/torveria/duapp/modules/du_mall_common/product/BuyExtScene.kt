package com.torveria.duapp.modules.du_mall_common.product

/**
 * 参数 n-v 用 spuId 打开购买全局展示弹框的额外参数
 */
enum class BuyExtScene(val n: String, val v: String) {
//    | param          | n     | v                     |
//    | -----          | ----  | -----                 |
//    | 我的购物车       | scene | cart                  |
//    | 凑单下单        | scene | makeUpOrder           |
//    | 多件折扣同买凑单  | scene | multiDiscountActive   |
//    | 商详进入购买    | scene | commodityDetail       |
//    | 订单列表重新购买 | scene | ORDER_LIST_REPURCHASE  |
//    | 订单详情页重新购买 | scene | ORDER_DETAIL_REPURCHASE  |
//    | 商品分期进入购买 | scene | installment     |
//    | 旧换新进入购买 | scene | chooseForNew     |
//    | OB全局 | scene | globalLayer     |
    TYPE_CART("scene", "cart"),
    TYPE_MAKEUP_ORDER("scene", "makeUpOrder"),
    TYPE_MULTI_DISCOUNT_ACTIVE("scene", "multiDiscountActive"),
    TYPE_PRODUCT_DETAIL("scene", "commodityDetail"),
    /**
     * The repurchase values are uppercase, unlike the camelCase ones. Keep the exact spelling,
     * because toModel passes v unchanged.
     */
    TYPE_ORDER_LIST("scene", "ORDER_LIST_REPURCHASE"),
    TYPE_ORDER_DETAIL("scene", "ORDER_DETAIL_REPURCHASE"),
    TYPE_PRODUCT_INSTALLMENT("scene", "installment"),
    TYPE_OLD_FOR_NEW("scene", "chooseForNew"),
    TYPE_OB_GLOBAL("scene", "globalLayer");

    /**
     * Every entry uses the key "scene", so only the value varies. For example, TYPE_CART gives
     * BuyExtModel("scene", "cart").
     */
    fun toModel() = BuyExtModel(this.n, this.v)

    companion object
}
