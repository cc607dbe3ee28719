/*
 * Pairs a hot word with a router URL, and @Parcelize makes it Parcelable.
 */
package com.torveria.duapp.modules.web.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Search(
        val hotWord: String?,
        val routerUrl: String?) : Parcelable
