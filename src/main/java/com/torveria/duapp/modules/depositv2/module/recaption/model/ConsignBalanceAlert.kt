/*
 * Carries parcelable alert texts, a popup flag and a router string; no field has a default, so
 * every constructor call must pass all six.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConsignBalanceAlert(
    var cancelButtonText: String?,
    var contents: String?,
    var isPopup: Boolean,
    var title: String?,
    var topUpButtonText: String?,
    var router: String?,
) : Parcelable
