/*
 * Carries the same seller service fields as SellerDefectMfsModel except the disabled flag, and
 * converts itself into that model by copying each field across.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.NormalToWhInvAutoBidServiceDTO
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerGoodsFlowModel(
    val iconUrl: String? = null,
    val title: String? = null,
    val interestTips: List<String>? = null,
    val explainText: String? = null,
    val tail: String? = null,
    val tailLinkUrl: String? = null,
    val serviceType: Int = 0,
    val normalToWhInvAutoBidServiceInfo: NormalToWhInvAutoBidServiceDTO? = null,
) : Parcelable {

    //转换为mfs模型
    fun transMfsModel(): SellerDefectMfsModel {
        // Builds a new SellerDefectMfsModel from the current values with disabledFlag always
        // false, so a converted entry is never marked disabled. The interestTips list and the
        // auto-bid DTO are passed by reference.
        return SellerDefectMfsModel(
            iconUrl = iconUrl,
            title = title,
            interestTips = interestTips,
            explainText = explainText,
            tail = tail,
            tailLinkUrl = tailLinkUrl,
            serviceType = serviceType,
            disabledFlag = false,
            normalToWhInvAutoBidServiceInfo = normalToWhInvAutoBidServiceInfo
        )
    }

}
