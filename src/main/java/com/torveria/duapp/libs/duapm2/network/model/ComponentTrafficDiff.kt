/*
 * Immutable per-component byte counts by network, plus an uptimeTotalBytes figure.
 */
package com.torveria.duapp.libs.duapm2.network.model

import androidx.annotation.Keep

@Keep
class ComponentTrafficDiff(
    val name: String,
    val totalBytes: Long,
    val wifiBytes: Long,
    val mobileBytes: Long,
    val uptimeTotalBytes: Long,
)
