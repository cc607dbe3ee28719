/*
 * Describes one recharge coupon card as a Parcelable value: benefit and threshold are Long values
 * with text descriptions alongside, and every field may be null.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReChargeCouponCard(
    val bizNo: String? = null,
    val benefit: Long? = null,
    val threshold: Long? = null,
    val status: Int? = null,
    val timeDesc: String? = null,
    val thresholdDesc: String? = null,
): Parcelable
