package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 普通转仓库存自动出价服务：开关文案与卖家是否已同意。
 */
@Parcelize
data class NormalToWhInvAutoBidServiceDTO(
    val normalToWhInvAutoBidText: String? = null,
    val isAgreeNormalTransferWhInvAutoBid: Boolean? = null
) : Parcelable
