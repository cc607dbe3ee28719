/*
 * Parcelable seller price-guidance data whose one method picks the advice tier an entered price
 * falls under, from the hover tier list or the single adviceGuide.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewGuideInfoModel(
    val scene: String? = null,
    val strategyChangeToast: String? = null,//价格调价浮窗弹框toast
    val adviceGuide: AdviceGuideModel? = null,
    val adviceGuideHover: AdviceGuideHoverModel? = null,//价格调价浮窗弹框数据源
) : Parcelable {

    //根据价格和是否点击查看更多档位优惠去获取匹配的档位数据
    fun getMatchAdviceGuide(
        inputPrice: Long,
        isLookMoreBenefit: Boolean?
    ): AdviceGuideModel? {
        // A null flag takes the single-guide path.
        if (isLookMoreBenefit == true) {
            // Returns the cheapest tier priced at or above inputPrice: tiers 100, 200, 300 with
            // input 150 give 200, and input 350 gives null.
            return adviceGuideHover?.guideList?.filter { inputPrice <= it.advicePrice }
                ?.minByOrNull { it.advicePrice }
        }
        return if (inputPrice <= NumberUtils.longOrZero(adviceGuide?.advicePrice)) {
            adviceGuide
        } else {
            null
        }
    }
}
