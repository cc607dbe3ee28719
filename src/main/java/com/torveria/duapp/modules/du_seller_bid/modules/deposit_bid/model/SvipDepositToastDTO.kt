/*
 * Carries a toast's title, description and button text, plus a jump flag that defaults to false.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SvipDepositToastDTO(
    val title: String? = null,
    val desc: String? = null,
    val button: String? = null,
    val jump: Boolean = false,
) : Parcelable
