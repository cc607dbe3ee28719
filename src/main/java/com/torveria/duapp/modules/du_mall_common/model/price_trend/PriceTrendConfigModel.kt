/*
 * Parcelable config for the price trend, holding the joint type and a filter dropdown threshold.
 * The threshold has no default, so callers must supply it.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceTrendConfigModel(
        /**
         * 新旧买卖价格走势均价拼接方式
         */
        val fakePriceJointType: Int = 0,
        /**
         * 筛选项下拉阈值
         */
        val filterDropdownThreshold: Int,
): Parcelable {
        /**
         * Only 1 means the new type; the default 0 or any other value gives false.
         */
        fun isNewJointType() = fakePriceJointType == 1
}
