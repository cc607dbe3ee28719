/*
 * Holds a raffle's status, prompt texts, the user's participation state and optional code progress
 * items, and can be passed between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from all constructor properties, so a new field here is
 * parceled automatically.
 */
@NoArgSupport
@Parcelize
data class LSBsCodesModel(
    val raffleId: Long,
    val status: Int,
    val statusText: String?,
    val promptTips: String?,
    val userPartakeStatus: Int,
    val userPartakeStatusText: String?,
    val codeProgressList: List<LSCodeProgressItemModel>? = null,
    val checked: Boolean? = false,
    val isNew: Boolean? = true,
    val toast: String? = null,
    val guideOpenPush: String? = null,
) : Parcelable
