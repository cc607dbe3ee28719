/*
 * Pairs a title with a URL; both fields are nullable, default to null, and the class is
 * Parcelable.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RenewalService(
    val title: String? = null,
    val url: String? = null
) : Parcelable
