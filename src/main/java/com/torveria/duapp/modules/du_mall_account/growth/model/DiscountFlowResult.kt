/*
 * Holds one page of the discount venue response and flattens its flow entries into display models.
 * mapToMixedList keeps both goods and image entries in their original order, while
 * mapToProductList keeps only goods.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

/**
 * @Description 折扣会场
 */
data class DiscountFlowResult(
    val flowList: List<DiscountFlowItem>? = null,
    val page: Int = 0,
    val layout: Int = 0,
    val relationGoods: DiscountRelationGoods? = null,
    val discountGoods: DiscountGoodsInfo? = null,
    val showOrderType: Int = 0,
    val userOrderNum: Int = 0,
    val shadingWords: List<String>? = null,
    val topSpuUnit: DiscountTopSpuUnitModel? = null
) {

    /**
     * 商品 + 图片列表
     */
    fun mapToMixedList(): List<Any> {
        val list = ArrayList<Any>()
        flowList?.forEach {
            // Type 0 selects the goods model and type 1 the image model. Any other type yields
            // null, as does a missing part, so the entry is skipped. For example, types [0, 2, 1]
            // give two items.
            val item = when (it.itemType) {
                0 -> it.toProductModel()
                1 -> it.toResourceModel()
                else -> null
            }
            if (item != null) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * 纯商品列表
     */
    fun mapToProductList(): List<DiscountProductItemModel> {
        // A null flowList gives an empty list. mapNotNull also drops type-0 entries that lack
        // goods.
        return flowList?.filter {
            it.itemType == 0
        }?.mapNotNull {
            it.toProductModel()
        } ?: emptyList()
    }

}
