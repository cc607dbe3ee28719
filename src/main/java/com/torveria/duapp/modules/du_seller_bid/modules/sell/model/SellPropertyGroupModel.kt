/*
 * Holds one sale property offered while selling, along with display flags, an optional price and
 * tag, and enable/multi/added state that callers can change after construction. Its display text
 * comes from the shared selector, which receives showSkuCustomValue.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.SaleTagModel
import com.torveria.duapp.modules.du_mall_common.model.product.SimpleSalePvInfoModel
import com.torveria.duapp.modules.du_mall_common.model.product.displayPropertyTextSelector

@IsNotNetModel
data class SellPropertyGroupModel(
    val property: SimpleSalePvInfoModel,
    val showSkuCustomValue: Boolean? = null,
    val price: Long? = null,
    val isShowImage: Boolean = false,
    val isShowPrice: Boolean = false,
    val isSelected: Boolean = false,
    val tagModel: SaleTagModel? = null,
    val bottomText: String? = null,
    val isIncomePrice: Boolean = false,
    var isEnable: Boolean = true,
    var isMulti: Boolean = false,
    var isAdded: Boolean = false
){
    fun displayPropertyText() = property.displayPropertyTextSelector(showSkuCustomValue)

    // Prefers the bottom text, then the tag's text, else an empty string
    fun tag_title(): String = when {
        // An empty bottomText counts as missing, so it falls through to the tag text. With no tag
        // text either, the elvis yields "".
        !bottomText.isNullOrEmpty() -> bottomText
        else -> tagModel?.text
    } ?: ""
}
