/*
 * Lists URLs for third-party HTTP tests, with a dump flag on by default and a random count
 * defaulting to 3.
 */
package com.torveria.duapp.libs.networkdiagnose

import androidx.annotation.Keep

@Keep
data class ThirdHttpTestResource(
    val urls: List<String> = emptyList(),
    val dump: Boolean = true,
    val randomCount: Int = 3
)
