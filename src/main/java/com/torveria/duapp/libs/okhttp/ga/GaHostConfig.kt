/*
 * Host and ga_range pair; defaults allow construction without arguments.
 */
package com.torveria.duapp.libs.okhttp.ga

import androidx.annotation.Keep

@Keep
data class GaHostConfig(
    val host: String = "",
    val ga_range: Double = 0.0
)
