/*
 * Describes one service progress entry as a parcelable id, numeric status and label, all nullable.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositServiceProgressItem(
    val id: String?,
    val status: Int?,
    val statusLabel: String?,
):Parcelable
