/*
 * Parcelable matching state: retry count, next wait time and nullable cache key, defaulting to
 * zero or null.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MatchWantBuyInfo(
        // 重试次数
        var reconsumeTimes: Int = 0,

        // 下次waiting时间
        var nextTime: Long = 0,

        // 匹配结果缓存key
        var matchWantBuyResultCacheKey: String? = null,
): Parcelable
