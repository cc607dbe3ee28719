/*
 * Immutable byte counts for one named component, split into Wi-Fi and mobile traffic.
 */
package com.torveria.duapp.libs.duapm2.network.model

import androidx.annotation.Keep

@Keep
class ComponentTraffic(
    val name: String,
    val totalBytes: Long,
    val wifiBytes: Long,
    val mobileBytes: Long
) {
    /**
     * Subtracts an earlier snapshot field by field and keeps this name; 500 total minus 200 gives
     * 300.
     */
    fun diff(left: ComponentTraffic) = ComponentTraffic(
        name, totalBytes - left.totalBytes,
        wifiBytes - left.wifiBytes,
        mobileBytes - left.mobileBytes,
    )
}
