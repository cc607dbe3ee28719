/*
 * Parcelable holder for a nullable tips flag and three nullable sub-models; matchWantBuyInfo
 * defaults to null, so callers may omit it.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.seller.MatchWantBuyInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
class APSSubmitModel(
        var tips: Boolean?,
        var tipsInfoDto: TipsInfoDTOModel?, //提示模块
        var buyerBiddingInfoDto: BuyerBiddingInfoDTOModel?,
        var matchWantBuyInfo: MatchWantBuyInfo? = null, /*匹配求购信息*/
) : Parcelable
