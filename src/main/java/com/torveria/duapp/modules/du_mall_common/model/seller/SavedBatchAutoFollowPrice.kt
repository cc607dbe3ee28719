/*
 * Holds the batch form of a saved auto follow-price setting. Its lower limits are kept as a list
 * of SkuAutoFollowPrice entries instead of a Long-to-Long map, and @Parcelize makes it Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * Being a data class, it compares by value and offers copy(), so a changed setting is made by
 * copying rather than by mutation.
 */
@IsNotNetModel
@Parcelize
data class SavedBatchAutoFollowPrice(
    val followType: Int?, // 跟价类型
    val followTypeDesc: String?, //跟价方式描述
    val lowerLimitList: List<SkuAutoFollowPrice>?,
    val autoFrequencyLimit:Boolean,
    val ignoreRisk: Boolean,
    val status: Boolean
) : Parcelable
