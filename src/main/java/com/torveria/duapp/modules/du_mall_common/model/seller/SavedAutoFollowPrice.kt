/*
 * Holds a saved auto follow-price setting as an immutable value. @Parcelize generates the
 * Parcelable code, so the setting can be passed in a Bundle or Intent.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * The type, description and lower-limit map may each be null, so readers must handle them being
 * absent. The three Boolean flags always carry a value.
 */
@IsNotNetModel
@Parcelize
data class SavedAutoFollowPrice(
    val followType: Int?, // 跟价类型
    val followTypeDesc: String?, //跟价方式描述
    val lowerLimitMap: Map<Long, Long>?, //下限
    val autoFrequencyLimit:Boolean,
    val ignoreRisk: Boolean,
    val status: Boolean
) : Parcelable
