package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * Describe:特效配置
 */
@NoArgSupport
@Parcelize
data class TopDynamicEffect(
        val maxDailyShowTimes: Int = 1,  // 特效播放次数, 默认是 1次
        val maxLoopShowTimes: Int = 2, // loop播放支持的次数, 默认 2次
        val iconUrl: String? = null //特效动画  url
) : Parcelable
