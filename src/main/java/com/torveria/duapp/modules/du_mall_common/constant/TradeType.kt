/*
 * Enumerates trade types with an integer code and label, and keeps a private lazy map from code to
 * constant.
 */
package com.torveria.duapp.modules.du_mall_common.constant

/**
 * 交易类型
 */
enum class TradeType(val value:Int,val desc:String) {
    TRADE_ASK_BUY(-1,"发起还价"),
    TRADE_NORMAL(0, "立即购买"),
    TRADE_FAST(1, "极速发货"),
    TRADE_FAST_PLUS(2, "闪电直发"),
    TRADE_OVERSEA(3, "海外直购"),
    TRADE_PRE_SALE(4, "预售"),
    DEPOSIT_PRE_SALE(5, "支付定金"),
    LIMIT_DISCOUNTS(6, "立即抢购"),
    TRADE_INTENTION(7, "支付意向金"),
    TRADE_BRAND(8, "品牌专供"),
    TRADE_NINE_FIVE(95, "二手闲置"),
    TRADE_MONTH_CARD(100, "省钱月卡"),
    TRADE_CUSTOM(200, "定制服务"),
    TRADE_SIMILAR(996, "找相似"),
    TRADE_LEASE(997, "提交租车意向"),
    TRADE_ARRIVAL(998, "到货提醒"),
    TRADE_CHECK_IN(999, "限定发售登记规格"),
    TRADE_SET_NOTICE(1000, "限定发售设置提醒"),
    /**
     * Declared out of numeric order, so declaration order does not follow code order.
     */
    TRADE_NEW_PRE_SALE(10, "定金预售"),
    OLD_FOR_NEW(2000, "以旧换新"),
    ADD_SHOPPING_CART(2001, "加入购物袋"),
    /**
     * Shares its label with TRADE_NORMAL but has its own code, so tell them apart by code.
     */
    SHOPPING_BUY_NOW(2002, "立即购买");

    companion object {
        /**
         * Built from values() on first access; every code here is distinct, so no entry overwrites
         * another.
         */
        private val valueMap by lazy {
            values()
                .associateBy { it.value }
        }

    }
}
