/*
 * Holds the display texts of a pay guide prompt as read-only fields, while paymentNo, payLogNum
 * and methodCode stay mutable so they can be set after construction.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so callers may supply any subset.
 */
@Parcelize
data class PayLogResultBioPayGuideModel(
    val title: String? = null,
    val icon: String? = null,
    val content: String? = null,
    val description: String? = null,
    val leftButtonContent: String? = null,
    val rightButtonContent: String? = null,
    val closeToast: String? = null,
    var paymentNo: String? = null,
    var payLogNum: String? = null,
    var methodCode: String? = null,
) : Parcelable
