package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A static resource slot on a page: the icon shown and the url opened on click.
 */
@Parcelize
data class ResourceInfo(
    val icon: String? = null,
    val linkUrl: String? = null
) : Parcelable
