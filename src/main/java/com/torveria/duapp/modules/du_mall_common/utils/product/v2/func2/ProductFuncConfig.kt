package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

/**
 * Settings shared by the funcs of one product card list. source names the list for tracking;
 * styleConfig picks the card style (rounded card with smaller insets), isUse375 lays sizes out on
 * a 375 wide design instead of 750, extraConfig keeps the card's extra rows and isOneTitle shows
 * the title on one line.
 */
class ProductFuncConfig(
    val source: String,
    val styleConfig: Boolean,
    val isUse375: Boolean,
    val extraConfig: Boolean,
    val isOneTitle: Boolean
) {
    val isCardType: Boolean
        get() = styleConfig

    /** The design width that card sizes are given for. */
    val designWidth: Int
        get() = if (isUse375) 375 else 750
}
