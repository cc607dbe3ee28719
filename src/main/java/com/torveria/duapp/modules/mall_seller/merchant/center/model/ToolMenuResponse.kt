/*
 * Parcelable set of merchant tool sections, each nullable and defaulting to null, so callers must
 * null-check whichever sections the response leaves out.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ToolMenuResponse(
    val merchantManageTool: MerchantTool? = null,
    val otherTool: MerchantTool? = null,
    val merchantPost: MerchantPostTool? = null,
    val merchantClassResponse: MerchantClassTool? = null,
    //消息中心
    val merchantMessageCenterResponse: MerchantMessageCenterModel? = null

) : Parcelable
