/*
 * Holds a bidding option and three agreement info blocks as one parcelable value; every field
 * defaults to null, so callers must handle any missing part.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class BiddingServiceDTOV2(
        val biddingOption: BiddingOption? = null, // 切换选项
        val defectTo95Info: AgreementInfo? = null, // 瑕疵怎么算95新
        val cancelToJsInfo: AgreementInfo? = null, // 取消怎么流入竞拍
        val defectToMfsInfo: AgreementInfo? = null, // 怎么帮我高价卖
): Parcelable
