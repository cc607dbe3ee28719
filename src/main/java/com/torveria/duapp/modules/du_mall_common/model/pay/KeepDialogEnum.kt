/*
 * Maps keep-dialog categories to the type strings for marketing, product label, official price and
 * default.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

enum class KeepDialogEnum(val type: String) {
    /**
     * 营销类
     */
    Marketing("MARKETING"),

    /**
     * 商品标签类
     */
    ProductLabel("LABEL"),

    /**
     * 官降类
     */
    OfficialLowPrice("OFFICIAL_PRICE"),

    /**
     * 默认类别
     */
    Default("DEFAULT")
}
