/*
 * Holds one raffle-code progress entry: status and type codes with display texts, the raffle, a
 * related user, task details and an optional codes list.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class LSCodeProgressItemModel(
    val codeStatus: Int,
    val codeStatusText: String?,
    val codeType: Int,
    val codeTypeText: String?,
    val raffleId: Long,
    val relatedUserIcon: String?,
    val relatedUserId: String?,
    val relatedUserNickname: String?,
    val taskId: Long?,
    val taskKeyword: String?,
    val taskTitle: String?,
    val taskType: String?,
    val taskUrl: String?,
    val userId: String?,
    val codes: List<String>? = null
) : Parcelable
