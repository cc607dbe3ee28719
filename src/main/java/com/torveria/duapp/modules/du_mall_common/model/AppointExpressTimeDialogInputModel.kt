/*
 * Groups nullable company, product code, pickup day and pickup start and end times into one
 * Parcelable value.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointExpressTimeDialogInputModel(
    val outCompanyId: Long?,
    val outProductCode: String?,
    val outPickUpDay: String?,
    val outPickUpStartTime: String?,
    val outPickUpEndTime: String?,
): Parcelable
