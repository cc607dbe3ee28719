package com.torveria.duapp.common.base.delegate.model

import kotlin.random.Random

/**
 * Remote setting of the image CDN fallback: a share (range, 0..1) of devices move images from
 * sourceHost to fallbackHost until expireTime (ms); the lists name the urls it does or does not
 * apply to. Without both hosts it is off.
 */
data class MultiCdnFallbackConfig(
    val range: Double = 0.0,
    val expireTime: Long = 0L,
    val whiteList: List<String> = emptyList(),
    val blackList: List<String> = emptyList(),
    val sourceHost: String = "",
    val fallbackHost: String = "",
    val fallbackHostCheckWaitTime: Int = 1000,
    val cdnConnectTimeout: Int = 5000,
) {
    /** Decided once per config: hosts given, not expired, and this device inside the share. */
    val isOn: Boolean by lazy {
        sourceHost.isNotEmpty() && fallbackHost.isNotEmpty() &&
            System.currentTimeMillis() < expireTime && Random.nextDouble() < range
    }
}
