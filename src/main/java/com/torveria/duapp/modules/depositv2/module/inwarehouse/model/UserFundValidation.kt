/*
 * Holds a fund check result: pass defaults to false, with optional popup text and a recharge page
 * route, all mutable and Parcelable.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFundValidation(
    var pass: Boolean = false,
    var popupText: String? = null,
    var jump2RechargePageRoute: String? = null
) : Parcelable
