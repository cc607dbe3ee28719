package com.torveria.duapp.modules.du_mall_common.model.shopping_bag

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.product.BuyExtScene
import kotlinx.android.parcel.Parcelize

/**
 *des 购物袋对外model，非网络model
 */
@IsNotNetModel
@Parcelize
data class ShoppingBagCustomModel(
    val title: String,
    val shoppingBagGroupType: ShoppingBagGroupType,
    val shoppingBagGroupId: String,
    val shoppingBagCount: Int = 0,
    val selectedGoodsList: List<ShoppingBagGoodModel>? = null,
    val tradeTypes: List<Int>? = null,
    val extInfo:BuyExtScene? = null,
    val sourceName: String? = null,// 埋点统计来源
    val permitRefreshData: Boolean = false,
    val permitLoadMoreData: Boolean = true
) : Parcelable
