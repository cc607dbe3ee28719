/*
 * Holds one entry of the discount venue flow, which may carry goods or an image resource, and
 * converts either part into its display model, giving null when that part is absent.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

/**
 * @Description 折扣会场商品、图片item
 */
data class DiscountFlowItem(
    val goods: DiscountGoodsItem? = null,
    val resource: DiscountResourceItem? = null,
    val itemType: Int = 0
) {

    fun toProductModel(): DiscountProductItemModel? {
        return goods?.toDiscountProductItemModel()
    }

    fun toResourceModel(): DiscountResourceItemModel? {
        // A missing resource ends the conversion with null.
        val resource = resource ?: return null
        val imgUrl = resource.jumpImage
        val jumpUrl = resource.jumpUrl
        return DiscountResourceItemModel(jumpUrl, imgUrl)
    }
}
