/*
 * Parcelable coupon entry with nullable ids, benefit and display texts; receive is fixed at
 * creation, while selected is a var that can change afterwards.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IMCTaskCouponModel(
    val awardId: Long?,
    val benefitTemplateId: Long?,
    val benefit: Long?,
    val title: String?,
    val validateTimeInfo: String?,
    val belowLeftInfo: String?,
    val belowRightInfo: String?,
    val upLeftInfo: String?,
    val receive: Boolean,
    var selected: Boolean,
) : Parcelable
