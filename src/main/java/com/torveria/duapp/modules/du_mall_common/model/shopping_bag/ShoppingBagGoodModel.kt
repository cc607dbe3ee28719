/*
 * Identifies one selected bag item by spu, sku, bidding type and inventory number, carried in
 * ShoppingBagCustomModel's selectedGoodsList.
 */
package com.torveria.duapp.modules.du_mall_common.model.shopping_bag

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShoppingBagGoodModel(
    val spuId: Long = 0,
    val skuId: Long = 0,
    /**
     * 0-正常购买 1-福袋
     */
    val biddingType: Int = 0,
    /**
     * 三级沉淀的交易商品编号
     */
    val saleInventoryNo: String? = null
) : Parcelable
