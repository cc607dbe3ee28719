/*
 * Holds an icon's size and URL plus a text colour style for a price label, with a ratio helper and
 * a validity check.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyPriceTextFontStyleModel(val iconHeight: Int = 0,
                                      val iconWidth: Int = 0,
                                      val iconUrl: String? = null,
                                      val textColorStyle: String? = null) {

    /**
     * Uses float division, so 40 wide by 20 high gives 2.0, and a zero height gives Infinity or
     * NaN rather than throwing. isValid() rules that case out.
     */
    fun getRatio() = iconWidth / iconHeight.toFloat()

    fun isValid(): Boolean {
        return iconHeight > 0
                && iconWidth > 0
                && !iconUrl.isNullOrEmpty()
    }
}
