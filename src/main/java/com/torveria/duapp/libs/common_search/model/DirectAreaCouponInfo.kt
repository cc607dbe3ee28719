/*
 * Holds coupon and benefit data as a Parcelable data class, including benefit texts, brand icon,
 * metric entries and a benefit list, so it can pass between Android components.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import com.torveria.duapp.libs.autofun.gen.MetricInfoDTO
import kotlinx.parcelize.Parcelize

/**
 * Only received is a var, so it alone can change after construction; every other property is a
 * nullable val.
 */
@Parcelize
data class DirectAreaCouponInfo(
    var received: Int,
    val benefitSum: String?,
    val receiveParam: String?,
    val brandIcon: String?,
    val couponDesc: String?,
    val bizExtInfo: List<MetricInfoDTO>?,
    val benefitList: List<DirectAreaBenefit>?,
    val scene: String?,
    val query: String?,
    val planId: String?,
) : Parcelable
