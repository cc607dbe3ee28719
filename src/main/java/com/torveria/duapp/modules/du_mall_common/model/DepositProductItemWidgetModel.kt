package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 保证金商品条目及其订单号、单据号：预约取件页把选中的商品带到发货编辑页（selectedProductList）
 */
@Parcelize
data class DepositProductItemWidgetModel(
    val product: DepositProductItemModel? = null,
    val orderNum: String? = null,
    val billNo: String? = null,
) : Parcelable
