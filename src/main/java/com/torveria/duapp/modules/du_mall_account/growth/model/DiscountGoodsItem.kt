/*
 * Holds one discounted product and converts it into a DiscountProductItemModel for display;
 * traceId is assigned after construction and carried into the conversion.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.utils.SoldCountFormatter

data class DiscountGoodsItem(
    val acm: String? = null,

    val categoryId: Long = 0,

    val cspuId: String? = null,

    val discountPrice: Long = 0,

    val imageUrl: String? = null,

    val level1CategoryId: Long = 0,

    val level2CategoryId: Long = 0,

    val pid: Long = 0,

    val price: Long = 0,

    val skuId: Long = 0,

    val skuPid: Long = 0,

    val soldNum: Int = 0,

    val spuId: Long = 0,

    val tag: String? = null,

    val tagType: Int = 0,

    val title: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; if never assigned, conversion
     * passes an empty string.
     */
    var traceId: String? = null

    fun toDiscountProductItemModel(): DiscountProductItemModel = DiscountProductItemModel().also { item ->
        item.spuId = spuId
        item.cspuId = cspuId.orEmpty()
        item.skuId = skuId
        item.propertyValueId = pid
        item.logoUrl = imageUrl.orEmpty()
        item.title = title.orEmpty()
        // discountPrice fills both price and activityPrice, while the undiscounted price becomes
        // originPrice.
        item.price = discountPrice
        item.originPrice = price
        item.activityPrice = discountPrice
        item.soldCountText = SoldCountFormatter.getSoldText(soldNum, null)
        // The single tag becomes the selling point of one label at position 1, even when tag is
        // null.
        item.spuLabelSummaryList = listOf(
            ProductFrontLabelModel(
                position = 1,
                labelInfo = listOf(ProductFrontLabelInfo(sellingPoint = tag))
            )
        )
        item.acm = acm.orEmpty()
        item.traceId = traceId.orEmpty()
    }
}
