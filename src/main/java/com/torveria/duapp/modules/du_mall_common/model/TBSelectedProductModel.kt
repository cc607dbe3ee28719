package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * TB参考模型，表示已选商品结构，不是网络结构
 */
@IsNotNetModel
@Parcelize
data class TBSelectedProductModel(
    val uniqueKey: String,
    val spuId: Long,
    val skuId: Long,
    val pid: Long,
    val streamLoadId: String,
    val streamLoadId4Share: Boolean = false
) : Parcelable
