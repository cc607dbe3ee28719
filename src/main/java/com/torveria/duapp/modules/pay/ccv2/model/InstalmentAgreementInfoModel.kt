/*
 * Parcelable pair of display text and agreement link, both nullable with null defaults, so it can
 * travel in a Bundle.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstalmentAgreementInfoModel(
    // 文案
    val name: String? = null,

    // 协议链接
    val url: String? = null
) : Parcelable
