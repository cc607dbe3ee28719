package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 商品 可竞拍保证金商品列表
 *
 */
@Parcelize
data class DepositProductBidListModel(
    val productList: List<DepositProductItemModel>? = null, // 集合
    val textDesc: String?, // 文案
    val lastId: String?, // 最后一条数据ID
) : Parcelable
