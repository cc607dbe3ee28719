/*
 * Carries a force-dcdn setting: a numeric enable value plus from and to strings.
 */
package com.torveria.duapp.libs.dcdn

import androidx.annotation.Keep

@Keep
data class ForceDcdnConfig(
    val enable: Double = 0.0,
    val from: String = "",
    val to: String = ""
)
