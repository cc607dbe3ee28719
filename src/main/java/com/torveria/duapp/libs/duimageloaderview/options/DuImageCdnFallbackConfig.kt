package com.torveria.duapp.libs.duimageloaderview.options

/**
 * CDN 兜底配置。
 */
data class DuImageCdnFallbackConfig(
    val enable: Boolean = false,
    val sourceHost: String = "",
    val fallbackHost: String = "",
)
