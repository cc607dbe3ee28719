/*
 * Holds one seller service entry: icon, title, tip list, explanation, a trailing text with its
 * link, a service type code, a disabled flag and optional auto-bid service details.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.NormalToWhInvAutoBidServiceDTO
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerDefectMfsModel(
    val iconUrl: String? = null,
    val title: String? = null,
    val interestTips: List<String>? = null,
    val explainText: String? = null,
    val tail: String? = null,
    val tailLinkUrl: String? = null,
    val serviceType: Int = 0,
    // 是否禁用
    val disabledFlag: Boolean = false,
    val normalToWhInvAutoBidServiceInfo: NormalToWhInvAutoBidServiceDTO? = null,
): Parcelable
