/*
 * Carries optional hint text, a title and a verification code list as one Parcelable value, each
 * possibly null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CateringVerificationCodeInfo(

	val hintTips: String? = null,

	val title: String? = null,

	val verificationCodes: List<VerificationCodeInfo>? = null
) : Parcelable
