/*
 * Parcelable record for one modified size entry; name, key, value and unit are nullable and
 * default to null.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModifiedSizeItem(
    val name: String? = null,
    val key: String? = null,
    val value: String? = null,
    val unit: String? = null
) : Parcelable
