/*
 * Holds nullable company, mapping code, product code and pickup start and end times as one
 * Parcelable value.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointExpressTimeDialogOutputModel(
    val companyId: Long?,
    val mappingCode: String?,
    val productCode: String?,
    val pickUpStartTime: String?,
    val pickUpEndTime: String?,
): Parcelable
