package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 时效信息
 */
@Parcelize
data class PreBuyerAgingModel(
    val title: String? = null,
    val desc: String? = null,
    /** 最小时效描述 */
    val minAgingDesc: String? = null,
    /** 最大时效描述 */
    val maxAgingDesc: String? = null,
    /** 最小时效 */
    val minAging: Long = 0,
    /** 最大时效 */
    val maxAging: Long = 0,
) : Parcelable
