/*
 * Holds one verification code value and its text, with a selected flag defaulting to true.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VerificationCodeInfo(
    // 验证编码值
    val code: Long = 0,
    // 验证编码文案
    val desc: String? = null,

    val selected: Boolean = true
) : Parcelable
