/*
 * Groups the fields of a pickup-time appointment request, including an order-number list and
 * nested weight and refund-confirmation models, into one Parcelable value.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointExpressTimeRequestModel(
    val bizType: Int?,
    val orderNoList: List<String>?,
    val senderAddressId: Long?,
    val pickUpStartTime: String?,
    val weight: ConsignmentRequestModel?,
    val requestSource: String?,
    val refundConfirm: AppointRefundConfirmModel?
): Parcelable
