/*
 * Carries an entry's text, amount, button, status and coupon list; @Parcelize generates the
 * Parcelable code, so the model can be put into Bundles or Intents.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeautyCardInfoEntryModel(
    val title: String? = null,
    val subTitle: String? = null,
    val amount: Long? = null,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    val status: Int? = null,
    val descContentInfoList: List<CouponInfo?>? = null
): Parcelable
