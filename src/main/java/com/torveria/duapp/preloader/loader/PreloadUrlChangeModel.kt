/*
 * Parcelable value holding URLs, a preload size and a string-to-string map; @Parcelize generates
 * the parceling code.
 */
package com.torveria.duapp.preloader.loader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreloadUrlChangeModel(
    val urls: List<String>,
    val preloadSize: Int,
    val trackMap: Map<String, String>
) : Parcelable
