/*
 * Parcelable price-convergence display data: a numeric show type, its text and a tag icon link,
 * all nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class PriceConvergeModel constructor(
    val showType: Int? = null,
    val showText: String? = null, // 价格收敛文案
    val showIcon: String? = null//标签icon链接
) :
    Parcelable
