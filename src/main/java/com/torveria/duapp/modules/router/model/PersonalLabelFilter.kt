/*
 * Carries optional skin and user-size filter lists plus a size-sync flag, as a Parcelable.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PersonalLabelFilter(
        var skinInfo: List<SkinConfigs>? = null,
        var userSizeInfo: List<SizeItem>? = null,
        var syncMySize: Boolean = false
) : Parcelable
