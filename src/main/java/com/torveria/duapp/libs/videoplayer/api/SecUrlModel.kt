/*
 * Parcelable holder for one replacement url and an optional list of urls.
 */
package com.torveria.duapp.libs.videoplayer.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecUrlModel(
    val url: String? = null,
    val urls: List<String>? = null
) : Parcelable
