/*
 * Parcelable instalment agreement entry with text, button label, click flag, skip type and link;
 * every field has a default, so an empty instance is valid.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OBInstallmentAgreementModel(
    val text: String? = null,
    val clickFlag: Boolean = false,
    val button: String? = null,
    val skipType: Int? = null,
    val linkUrl: String? = null,
    val linkTitle: String? = null,
) : Parcelable
