/*
 * Parcelable name/value pair; both fields are nullable and default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WriteOffPlatformModel(val name: String? = null, val value: String? = null) :
    Parcelable
