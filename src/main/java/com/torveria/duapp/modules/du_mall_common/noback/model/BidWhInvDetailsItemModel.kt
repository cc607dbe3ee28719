package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description :bidWhInvDetails
 */
@Parcelize
data class BidWhInvDetailsItemModel(
    val bidRemainQty: Int = 0,
    val parkName: String? = null,
    // 仓库剩余数量
    val whRemainQty: Int? = null,
    val whInvNo: String? = null,
    var selectedQty: Int? = null
) : Parcelable
