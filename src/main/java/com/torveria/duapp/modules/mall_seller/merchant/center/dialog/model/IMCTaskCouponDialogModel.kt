/*
 * Parcelable dialog data with a title, content and nullable prize list; taskId and index stay
 * mutable after creation.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IMCTaskCouponDialogModel(
    val title: String?,
    val content: String?,
    val prizeList: List<IMCTaskCouponModel>?,
    var taskId: Long?,
    var index: Int,
) : Parcelable
