/*
 * Parcelable grouping of task sections; each one defaults to null, so a response lacking any
 * section still constructs.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TaskMenuResponse(
    val newTask: NewTask? = null,
    val newTaskV2: NewTaskV2? = null,
    val sellRateBiddingTask: BidTaskModel? = null, //交易竞价返点
    val task: Task? = null,
) : Parcelable
