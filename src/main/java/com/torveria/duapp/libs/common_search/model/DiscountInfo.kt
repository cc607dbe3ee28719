package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @className ：DiscountInfo
 * @description ：券信息
 */
@Parcelize
data class DiscountInfo(
    val discountType: Long? = null,
    val discountNo: String? = null,
) : Parcelable
